/*
 * The top-level app-start response, holding feature data and a list of task strings; typeAdapter
 * gives Gson the adapter that reads and writes it.
 */
package com.solrazo.passenger.model.appstart;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class AppFeatureResponse {
    public abstract AppStartFeatureResponse features();
    public abstract List<String> tasks();

    public static TypeAdapter<AppFeatureResponse> typeAdapter(Gson gson) {
        return new AutoValue_AppFeatureResponse.GsonTypeAdapter(gson);
    }
}
