/*
 * Immutable value holding nearby drivers, a list of service IDs and an ETA made of min, max and
 * quality integers. AutoValue generates the implementations, builders and Gson type adapters.
 * Instances come either from JSON through typeAdapter or from code through builder.
 */
package com.solrazo.passenger.rest.v3.models;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.solrazo.passenger.rest.model.NearbyTaxiDriver;

import java.util.List;

@AutoValue
public abstract class Nearby {
    public abstract List<NearbyTaxiDriver> drivers();
    @SerializedName("serviceIDs") public abstract List<Integer> serviceIds();
    public abstract Eta eta();

    @AutoValue
    public static abstract class Eta {
        /**
         * The generated build() throws IllegalStateException if min, max or quality was never set.
         */
        public static Builder builder() {
            return new $AutoValue_Nearby_Eta.Builder();
        }

        public static TypeAdapter<Eta> typeAdapter(Gson gson) {
            return new AutoValue_Nearby_Eta.GsonTypeAdapter(gson);
        }

        public abstract int min();

        public abstract int max();

        public abstract int quality();

        @AutoValue.Builder
        public abstract static class Builder {
            public abstract Builder setMin(int value);

            public abstract Builder setMax(int value);

            public abstract Builder setQuality(int value);

            public abstract Eta build();
        }
    }

    public static Builder builder() {
        return new $AutoValue_Nearby.Builder();
    }

    public static TypeAdapter<Nearby> typeAdapter(Gson gson) {
        return new AutoValue_Nearby.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setDrivers(List<NearbyTaxiDriver> drivers);

        public abstract Builder setServiceIds(List<Integer> serviceIds);

        public abstract Builder setEta(Eta eta);

        public abstract Nearby build();
    }
}
