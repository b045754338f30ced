package com.solrazo.passenger.rest.model;

import com.solrazo.passenger.model.Booking;

/**
 * Event wrapper for one booking's details. The booking is set only when the call succeeded with a
 * body, so it is null on every failure.
 */
public class GetBookingDetailsResponse extends DefaultResponse {

    private Booking booking;

    public Booking getBooking() {
        return booking;
    }

    public void setBooking(Booking booking) {
        this.booking = booking;
    }
}
