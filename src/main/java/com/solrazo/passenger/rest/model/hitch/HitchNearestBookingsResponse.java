/*
 * Response for the nearest-bookings request: a list of HitchBooking plus a last booking code,
 * added to whatever DefaultHitchResponse holds, with plain getters and setters for both.
 */
package com.solrazo.passenger.rest.model.hitch;

import com.solrazo.passenger.model.HitchBooking;

import java.util.ArrayList;

public class HitchNearestBookingsResponse extends DefaultHitchResponse {

	private String mLastBookingCode;
	/**
	 * Never initialized here, so it is null until set.
	 */
	private ArrayList<com.solrazo.passenger.model.HitchBooking> bookings;

	public ArrayList<com.solrazo.passenger.model.HitchBooking> getBookings() {
		return bookings;
	}

	public void setBookings(ArrayList<com.solrazo.passenger.model.HitchBooking> bookings) {
		this.bookings = bookings;
	}

	public String getLastBookingCode() {
		return mLastBookingCode;
	}

	public void setLastBookingCode(String lastBookingCode) {
		mLastBookingCode = lastBookingCode;
	}
}
