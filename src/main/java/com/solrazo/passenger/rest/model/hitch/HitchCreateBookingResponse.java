package com.solrazo.passenger.rest.model.hitch;

/**
 * Outcome of creating a Hitch booking; on refusal the arg tells why (see the HTTP_ARG_CREATE_BOOKING_ codes).
 */
public class HitchCreateBookingResponse extends DefaultHitchResponse {
}
