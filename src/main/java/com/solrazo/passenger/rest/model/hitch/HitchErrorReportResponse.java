package com.solrazo.passenger.rest.model.hitch;

/**
 * Outcome of reporting a client error to the Hitch server.
 */
public class HitchErrorReportResponse extends DefaultHitchResponse {
}
