package com.solrazo.passenger.poi.response;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Answer of the POI server's distance calculation: the distance and travel time between two
 * places, with who calculated it and a signature for it.
 */
@AutoValue
public abstract class CalculateDistanceResponse {

    @Nullable
    public abstract CalculatedDistance result();

    public static TypeAdapter<CalculateDistanceResponse> typeAdapter(Gson gson) {
        return new AutoValue_CalculateDistanceResponse.GsonTypeAdapter(gson);
    }

    @AutoValue
    public abstract static class CalculatedDistance {
        public abstract Double distance();

        public abstract Long time();

        public abstract String provider();

        public abstract String source();

        public abstract String signature();

        public static TypeAdapter<CalculatedDistance> typeAdapter(Gson gson) {
            return new AutoValue_CalculateDistanceResponse_CalculatedDistance.GsonTypeAdapter(gson);
        }
    }
}
