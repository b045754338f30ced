package com.solrazo.passenger.rest.model.hitch;

/**
 * Outcome of a driver's cash-out request.
 */
public class HitchCashOutResponse extends DefaultHitchResponse {
}
