/*
 * Lists where a reward can be used: an optional POI UUID and a list of eligible POIs, each with an
 * id, address, coordinate and distance. Address and City are Parcelable values with their own
 * adapters, nested as POI to Address to City.
 */
package com.solrazo.passenger.model.rewards;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.solrazo.passenger.poi.model.SolraZoPOI;

import java.util.List;

@AutoValue
public abstract class RewardEligibility {
    public static TypeAdapter<RewardEligibility> typeAdapter(Gson gson) {
        return new AutoValue_RewardEligibility.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract String poiUUID();

    @Nullable
    public abstract List<EligiblePoi> pois();

    @AutoValue
    public abstract static class EligiblePoi {
        public static TypeAdapter<EligiblePoi> typeAdapter(Gson gson) {
            return new AutoValue_RewardEligibility_EligiblePoi.GsonTypeAdapter(gson);
        }

        @Nullable
        public abstract String id();

        @Nullable
        public abstract Address address();

        /**
         * The JSON member is named coordinate, but the accessor is latLng and reuses
         * SolraZoPOI.LatLong.
         */
        @Nullable
        @SerializedName(value = "coordinate")
        public abstract SolraZoPOI.LatLong latLng();

        /** How far the passenger is from it, in km, as SolraZoPOI.distanceBetween carries it. */
        @Nullable
        @SerializedName("distance_between")
        public abstract Double distanceBetween();
    }

    @AutoValue
    public abstract static class Address implements Parcelable {
        public static TypeAdapter<Address> typeAdapter(Gson gson) {
            return new $AutoValue_RewardEligibility_Address.GsonTypeAdapter(gson);
        }

        @Nullable
        public abstract String name();

        @Nullable
        public abstract String combinedAddress();

        @Nullable
        public abstract City city();
    }

    @AutoValue
    public abstract static class City implements Parcelable {
        public static TypeAdapter<City> typeAdapter(Gson gson) {
            return new $AutoValue_RewardEligibility_City.GsonTypeAdapter(gson);
        }

        /**
         * The city id is a primitive int here, so it cannot be null, and it differs from the
         * String id of OutletLocation.City.
         */
        public abstract int id();

        @Nullable
        public abstract String name();
    }
}
