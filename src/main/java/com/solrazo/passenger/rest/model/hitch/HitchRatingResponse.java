package com.solrazo.passenger.rest.model.hitch;

/**
 * Outcome of rating the other party of a Hitch ride.
 */
public class HitchRatingResponse extends DefaultHitchResponse {
}
