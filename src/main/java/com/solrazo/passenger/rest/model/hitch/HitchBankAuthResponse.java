package com.solrazo.passenger.rest.model.hitch;

/**
 * Outcome of submitting the driver's bank account for checking.
 */
public class HitchBankAuthResponse extends DefaultHitchResponse {
}
