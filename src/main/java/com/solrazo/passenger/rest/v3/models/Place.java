/*
 * Parcelable location pairing address details with coordinates. It is built either from a
 * PointOfInterest through createFrom or from JSON through the generated Gson adapters of Place and
 * Details.
 */
package com.solrazo.passenger.rest.v3.models;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.solrazo.passenger.model.PointOfInterest;

@AutoValue
public abstract class Place implements Parcelable {
    @AutoValue
    public abstract static class Details implements Parcelable {
        public abstract String keywords();

        public abstract String address();

        /**
         * Package-private, so outside this package Details only comes from JSON or from
         * Place.createFrom.
         */
        static Details create(String address, String keywords) {
            return new AutoValue_Place_Details(address, keywords);
        }

        public static TypeAdapter<Details> typeAdapter(Gson gson) {
            return new $AutoValue_Place_Details.GsonTypeAdapter(gson);
        }
    }

    public abstract Details details();

    public abstract Coordinates coordinates();

    public static Place createFrom(PointOfInterest poi) {
        // Returns null, rather than a Place, for a null or empty point of interest, so callers
        // must check the result. Otherwise the full address and the short address go into Details,
        // and latitude and longitude go into Coordinates.
        return poi == null || poi.isEmpty() ? null : new AutoValue_Place(
                Details.create(poi.getFullAddress(), poi.getAddress()),
                Coordinates.create(poi.getLatitude(), poi.getLongitude())
        );
    }

    public static TypeAdapter<Place> typeAdapter(Gson gson) {
        return new $AutoValue_Place.GsonTypeAdapter(gson);
    }
}
