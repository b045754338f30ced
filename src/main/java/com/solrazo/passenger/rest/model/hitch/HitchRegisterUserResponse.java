package com.solrazo.passenger.rest.model.hitch;

/**
 * Outcome of registering as a Hitch user.
 */
public class HitchRegisterUserResponse extends DefaultHitchResponse {
}
