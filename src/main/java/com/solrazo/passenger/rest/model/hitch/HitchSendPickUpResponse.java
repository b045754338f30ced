package com.solrazo.passenger.rest.model.hitch;

import com.solrazo.passenger.model.HitchBooking;

/**
 * Answer to marking the passenger picked up: the booking as it now stands, or null on failure.
 */
public class HitchSendPickUpResponse extends DefaultHitchResponse {

    private HitchBooking booking;

    public HitchBooking getBooking() {
        return booking;
    }

    public void setBooking(HitchBooking booking) {
        this.booking = booking;
    }
}
