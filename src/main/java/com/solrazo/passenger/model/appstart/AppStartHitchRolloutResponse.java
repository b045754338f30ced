/*
 * Value type for one hitch rollout entry: counts, heading and text strings, day and time settings,
 * a country code, drop-off city ids and tutorial items.
 * ApplicationFeatureUtils.getHitchRolloutResponse picks an entry by comparing its id() with a taxi
 * type id. typeAdapter supplies the Gson adapter.
 */
package com.solrazo.passenger.model.appstart;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.solrazo.passenger.rest.model.hitch.HitchPrelaunchTutorial;

import java.util.ArrayList;

abstract public class AppStartHitchRolloutResponse {
    public abstract boolean intercitySupport();
    public abstract String id();
    public abstract String rollout();
    public abstract int maxRouteCount();
    public abstract String prelaunchHead();
    public abstract String prelaunchText();
    public abstract int preRouteDays();
    public abstract int preBookingDays();
    public abstract ArrayList<HitchPrelaunchTutorial> prelaunchTutorial();
    public abstract int advancedBookingTime();
    public abstract int advancedRouteTime();
    public abstract String countryCode();
    public abstract ArrayList<Integer> dropOffCityIds();

    public static TypeAdapter<AppStartHitchRolloutResponse> typeAdapter(Gson gson) {
        return new AutoValue_AppStartHitchRolloutResponse.GsonTypeAdapter(gson);
    }
}
