package com.solrazo.passenger.rest.model.grabwallet;

/**
 * Answer to checking a Mandiri account. The status and the server-failure flag come from
 * MandiriResponse.
 */
public class CheckMandiriResponse extends MandiriResponse {
}
