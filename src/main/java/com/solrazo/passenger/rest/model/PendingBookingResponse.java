package com.solrazo.passenger.rest.model;

/**
 * The passenger's booking still waiting for a driver, if any. A missing id reads as null.
 */
public class PendingBookingResponse {

    private String bookingId;

    public String getBookingId() {
        return bookingId;
    }
}
