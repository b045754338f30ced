package com.solrazo.passenger.rest.model.hitch;

/**
 * Outcome of submitting the driver's vehicle; the request id tells which submission it answers.
 */
public class HitchVehicleAuthResponse extends DefaultHitchResponse {
}
