package com.solrazo.passenger.rest.model;

import com.solrazo.passenger.model.Booking;

import java.util.List;

/**
 * Event wrapper for the booking history download. The list is set only after a successful call,
 * once it has been merged into the local booking table.
 */
public class GetBookingHistoryResponse extends DefaultResponse {

    private List<Booking> bookingList;

    public List<Booking> getBookingList() {
        return bookingList;
    }

    public void setBookingList(List<Booking> bookingList) {
        this.bookingList = bookingList;
    }
}
