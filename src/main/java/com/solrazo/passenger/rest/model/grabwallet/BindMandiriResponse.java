package com.solrazo.passenger.rest.model.grabwallet;

/**
 * Answer to binding a Mandiri account. The status and the server-failure flag come from
 * MandiriResponse.
 */
public class BindMandiriResponse extends MandiriResponse {
}
