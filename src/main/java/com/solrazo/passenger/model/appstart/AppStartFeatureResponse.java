/*
 * Pairs the profile and application parts of the feature response; typeAdapter supplies the Gson
 * adapter that reads and writes them by key.
 */
package com.solrazo.passenger.model.appstart;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

abstract public class AppStartFeatureResponse {

    public abstract AppStartProfileResponse profile();

    public abstract AppStartApplicationResponse application();

    public static TypeAdapter<AppStartFeatureResponse> typeAdapter(Gson gson) {
        return new AutoValue_AppStartFeatureResponse.GsonTypeAdapter(gson);
    }
}
