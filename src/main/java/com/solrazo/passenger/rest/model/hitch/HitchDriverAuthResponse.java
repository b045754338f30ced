package com.solrazo.passenger.rest.model.hitch;

/**
 * Outcome of applying to drive; only the HTTP outcome is read.
 */
public class HitchDriverAuthResponse extends DefaultHitchResponse {
}
