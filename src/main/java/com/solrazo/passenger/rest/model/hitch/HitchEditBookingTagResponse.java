package com.solrazo.passenger.rest.model.hitch;

/**
 * Outcome of changing a Hitch booking's expense tag.
 */
public class HitchEditBookingTagResponse extends DefaultHitchResponse {
}
