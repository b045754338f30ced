package com.solrazo.passenger.rest.model.hitch;

/**
 * Outcome of cancelling a driver's route plan; the arg tells why it was refused.
 */
public class HitchCancelPlanResponse extends DefaultHitchResponse {
}
