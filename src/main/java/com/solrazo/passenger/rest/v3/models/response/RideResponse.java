/*
 * Declares an immutable ride model, read from JSON through Gson, with nested quote, fleet and
 * allocation values. AutoValue generates the $AutoValue_ superclasses, which hold the fields and
 * provide equals, hashCode and toString. The AutoValue_ subclasses add Parcel support, and each
 * static typeAdapter method gives Gson the generated adapter so JSON is read directly into these
 * types.
 */
package com.solrazo.passenger.rest.v3.models.response;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.solrazo.passenger.rest.v3.models.Advanced;
import com.solrazo.passenger.rest.v3.models.Currency;
import com.solrazo.passenger.rest.v3.models.Driver;
import com.solrazo.passenger.rest.v3.models.Expense;
import com.solrazo.passenger.rest.v3.models.Payment;
import com.solrazo.passenger.rest.v3.models.Place;
import com.solrazo.passenger.rest.v3.models.Reward;
import com.solrazo.passenger.rest.v3.models.RideStatus;
import com.solrazo.passenger.rest.v3.models.Vehicle;

import java.util.List;

@AutoValue
public abstract class RideResponse implements Parcelable {
    public abstract String code();
    public abstract String requestedAt();
    public abstract RideStatus status();
    public abstract List<Quotes> quotes();
    public abstract List<Place> itinerary();

    public abstract Advanced advanced();
    public abstract Driver driver();
    public abstract Vehicle vehicle();

    public abstract Fleet fleet();
    public abstract Reward reward();
    public abstract Allocation allocation();
    public abstract Payment payment();
    public abstract Expense expense();

    @AutoValue
    public abstract static class Quotes implements Parcelable {
        public abstract String serviceID();
        public abstract Currency currency();
        /**
         * Unlike the other accessors, this one is package-private, so code outside the response
         * package cannot read whether a quote is fixed.
         */
        abstract boolean fixed();
        /**
         * The bounds are boxed so they can be absent, and the parcel code writes a null marker for
         * them. Discount is a primitive, so it always has a value.
         */
        public abstract Float upperBound();
        public abstract Float lowerBound();
        public abstract float discount();

        public static TypeAdapter<Quotes> typeAdapter (Gson gson) {
            return new $AutoValue_RideResponse_Quotes.GsonTypeAdapter(gson);
        }
    }

    @AutoValue
    public abstract static class Fleet implements Parcelable {
        public abstract String name();
        public static TypeAdapter<Fleet> typeAdapter (Gson gson) {
            return new $AutoValue_RideResponse_Fleet.GsonTypeAdapter(gson);
        }
    }

    @AutoValue
    public abstract static class Allocation implements Parcelable {
        public abstract String priority();
        public static TypeAdapter<Allocation> typeAdapter (Gson gson) {
            return new $AutoValue_RideResponse_Allocation.GsonTypeAdapter(gson);
        }
    }

    public static TypeAdapter<RideResponse> typeAdapter(Gson gson) {
        return new $AutoValue_RideResponse.GsonTypeAdapter(gson);
    }
}
