/*
 * Holds nearby hitch bookings plus an invite bonus string as an immutable AutoValue whose two
 * properties are both @Nullable.
 */
package com.solrazo.passenger.rest.model.hitch;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.solrazo.passenger.model.HitchBooking;

import java.util.ArrayList;

@AutoValue
public abstract class HitchNearByBookingResponse {

    public static TypeAdapter<HitchNearByBookingResponse> typeAdapter(Gson gson) {
        return new AutoValue_HitchNearByBookingResponse.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new AutoValue_HitchNearByBookingResponse.Builder();
    }

    /**
     * May be null, including on the result of nullObject(), so check it before iterating.
     */
    @Nullable
    public abstract ArrayList<HitchBooking> getBookings();

    @Nullable
    public abstract String getInviteDaxBonus();

    public static HitchNearByBookingResponse nullObject() {
        return HitchNearByBookingResponse.builder().build();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setInviteDaxBonus(String inviteDaxBonus);

        public abstract Builder setBookings(ArrayList<HitchBooking> bookings);

        public abstract HitchNearByBookingResponse build();
    }
}
