package com.solrazo.passenger.rest.model.hitch;

/**
 * Outcome of cancelling a Hitch booking.
 */
public class HitchCancelBookingResponse extends DefaultHitchResponse {
}
