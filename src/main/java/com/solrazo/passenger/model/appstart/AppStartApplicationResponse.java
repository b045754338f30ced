/*
 * Application-level feature settings from the app-start response: hitch rollouts, an invite, a
 * support call and a boolean flag. typeAdapter supplies the Gson adapter, and toJsonString writes
 * this object back to JSON through the Gson from GsonUtils. ApplicationFeatureUtils.fromJsonString
 * parses that same JSON form back into this type.
 */
package com.solrazo.passenger.model.appstart;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.solrazo.passenger.utils.GsonUtils;

import java.util.List;

abstract public class AppStartApplicationResponse {
    public abstract List<AppStartHitchRolloutResponse> hitchRollout();
    public abstract AppStartInviteResponse invite();
    public abstract AppStartSupportCallResponse supportCall();
    public abstract boolean taxiPoolinUI();

    public static TypeAdapter<AppStartApplicationResponse> typeAdapter(Gson gson) {
        return new AutoValue_AppStartApplicationResponse.GsonTypeAdapter(gson);
    }

    public String toJsonString() {
        return GsonUtils.getAutoValueGson().toJson(this, AppStartApplicationResponse.class);
    }
}
