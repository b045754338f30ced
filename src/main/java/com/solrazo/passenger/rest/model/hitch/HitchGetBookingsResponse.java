package com.solrazo.passenger.rest.model.hitch;

import com.solrazo.passenger.model.HitchBooking;
import java.util.ArrayList;

/**
 * A list of Hitch bookings. The server sends the bare list, which GrabHitchAPI wraps here
 * together with the request id the caller passed, so a screen can drop answers to older requests.
 */
public class HitchGetBookingsResponse extends DefaultHitchResponse {

    private ArrayList<HitchBooking> bookings;

    public ArrayList<HitchBooking> getBookings() {
        return bookings;
    }

    public void setBookings(ArrayList<HitchBooking> bookings) {
        this.bookings = bookings;
    }
}
