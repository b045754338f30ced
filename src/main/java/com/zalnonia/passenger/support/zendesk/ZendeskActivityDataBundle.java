/*
 * Declares the Parcelable value type that carries a booking id, a Zendesk URL, a hitch flag and an
 * optional hitch booking. Instances are made through builder(), whose implementation rejects a
 * missing zendeskUrl or isHitch.
 */
package com.zalnonia.passenger.support.zendesk;

import android.os.Parcelable;

import com.solrazo.passenger.model.HitchBooking;

public abstract class ZendeskActivityDataBundle implements Parcelable {

    public abstract String bookingId();

    public abstract String zendeskUrl();

    public abstract boolean isHitch();

    public abstract HitchBooking hitchBooking();

    public abstract static class Builder {
        public abstract Builder setBookingId(String bookingId);

        public abstract Builder setZendeskUrl(String zendeskUrl);

        public abstract Builder setIsHitch(boolean isHitch);

        public abstract Builder setHitchBooking(HitchBooking hitchBooking);

        public abstract ZendeskActivityDataBundle build();
    }

    /**
     * Returns an empty builder. build() throws until both setZendeskUrl and setIsHitch have been
     * called.
     */
    public static Builder builder() {
        return new $AutoValue_ZendeskActivityDataBundle.Builder();
    }
}
