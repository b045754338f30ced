package com.solrazo.passenger.rest.model.hitch;

import com.solrazo.passenger.model.HitchBooking;

/**
 * Answer to telling the passenger the driver has arrived: the booking as it now stands, or null on failure.
 */
public class HitchIamHereResponse extends DefaultHitchResponse {

    private HitchBooking booking;

    public HitchBooking getBooking() {
        return booking;
    }

    public void setBooking(HitchBooking booking) {
        this.booking = booking;
    }
}
