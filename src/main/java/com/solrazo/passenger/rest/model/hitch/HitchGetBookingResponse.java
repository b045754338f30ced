package com.solrazo.passenger.rest.model.hitch;

import com.solrazo.passenger.model.HitchBooking;

/**
 * One Hitch booking. The server sends the bare booking, which GrabHitchAPI wraps here; it is null on failure.
 */
public class HitchGetBookingResponse extends DefaultHitchResponse {

    private HitchBooking booking;

    public HitchBooking getBooking() {
        return booking;
    }

    public void setBooking(HitchBooking booking) {
        this.booking = booking;
    }
}
