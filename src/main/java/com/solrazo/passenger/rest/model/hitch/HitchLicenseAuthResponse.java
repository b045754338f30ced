package com.solrazo.passenger.rest.model.hitch;

/**
 * Outcome of submitting the driver's licence; the request id tells which submission it answers.
 */
public class HitchLicenseAuthResponse extends DefaultHitchResponse {
}
