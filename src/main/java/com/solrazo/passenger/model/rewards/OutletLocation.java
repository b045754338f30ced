/*
 * Describes a reward outlet: its point of interest, weekly opening hours, free-text recommendation
 * and features, and thumbnail images, all optional. Every nested type is an immutable Parcelable
 * value with its own typeAdapter factory. JSON is read through a chain of those adapters following
 * the nesting OutletLocation to POI to Address to City, and POI to Coordinate. OpeningHours holds
 * one OpeningHoursObject per day.
 */
package com.solrazo.passenger.model.rewards;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class OutletLocation implements Parcelable {

    public static TypeAdapter<OutletLocation> typeAdapter(Gson gson) {
        return new $AutoValue_OutletLocation.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract POI poi();

    @Nullable
    public abstract OpeningHours openingHours();

    @Nullable
    public abstract String recommendation();

    @Nullable
    public abstract String features();

    @Nullable
    public abstract List<RewardImage> thumbnails();

    /**
     * Identifies the outlet's place by id and uuid, together with its address and coordinate; any
     * of the four may be null.
     */
    @AutoValue
    public abstract static class POI implements Parcelable {

        public static TypeAdapter<POI> typeAdapter(Gson gson) {
            return new $AutoValue_OutletLocation_POI.GsonTypeAdapter(gson);
        }

        @Nullable
        public abstract String id();

        @Nullable
        public abstract String uuid();

        @Nullable
        public abstract Address address();

        @Nullable
        public abstract Coordinate coordinate();
    }

    @AutoValue
    public abstract static class Address implements Parcelable {

        public static TypeAdapter<Address> typeAdapter(Gson gson) {
            return new $AutoValue_OutletLocation_Address.GsonTypeAdapter(gson);
        }

        @Nullable
        public abstract String name();

        @Nullable
        public abstract String combinedAddress();

        @Nullable
        public abstract City city();
    }

    /**
     * Here the city id is a String, unlike the int id of RewardEligibility.City; the two are
     * separate types.
     */
    @AutoValue
    public abstract static class City implements Parcelable {

        public static TypeAdapter<City> typeAdapter(Gson gson) {
            return new $AutoValue_OutletLocation_City.GsonTypeAdapter(gson);
        }

        @Nullable
        public abstract String id();

        @Nullable
        public abstract String name();
    }

    @AutoValue
    public abstract static class Coordinate implements Parcelable {

        public static TypeAdapter<Coordinate> typeAdapter(Gson gson) {
            return new $AutoValue_OutletLocation_Coordinate.GsonTypeAdapter(gson);
        }

        /**
         * Latitude and longitude are primitive doubles, so unlike the other fields a coordinate
         * can never hold null for them.
         */
        public abstract double latitude();

        public abstract double longitude();
    }

    /**
     * A single day's schedule: two flags for closed all day or open all day, plus open and close
     * values kept as raw strings rather than parsed times.
     */
    @AutoValue
    public abstract static class OpeningHoursObject implements Parcelable {
        public static TypeAdapter<OpeningHoursObject> typeAdapter(Gson gson) {
            return new $AutoValue_OutletLocation_OpeningHoursObject.GsonTypeAdapter(gson);
        }

        public abstract boolean alwaysClose();

        public abstract boolean alwaysOpen();

        @Nullable
        public abstract String close();

        @Nullable
        public abstract String open();
    }

    /**
     * Holds one nullable schedule for each weekday, Sunday first, plus a separate holidays entry;
     * callers must handle a null for any day.
     */
    @AutoValue
    public abstract static class OpeningHours implements Parcelable {

        public static TypeAdapter<OpeningHours> typeAdapter(Gson gson) {
            return new $AutoValue_OutletLocation_OpeningHours.GsonTypeAdapter(gson);
        }

        @Nullable
        public abstract OpeningHoursObject sunday();

        @Nullable
        public abstract OpeningHoursObject monday();

        @Nullable
        public abstract OpeningHoursObject tuesday();

        @Nullable
        public abstract OpeningHoursObject wednesday();

        @Nullable
        public abstract OpeningHoursObject thursday();

        @Nullable
        public abstract OpeningHoursObject friday();

        @Nullable
        public abstract OpeningHoursObject saturday();

        @Nullable
        public abstract OpeningHoursObject holidays();
    }
}
