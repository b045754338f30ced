package com.solrazo.passenger.rest.model.hitch;

/**
 * Outcome of accepting the Hitch driver terms.
 */
public class HitchTermsAuthResponse extends DefaultHitchResponse {
}
