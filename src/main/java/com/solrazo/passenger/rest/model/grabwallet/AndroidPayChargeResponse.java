package com.solrazo.passenger.rest.model.grabwallet;

import com.solrazo.passenger.rest.model.DefaultResponse;

/**
 * Outcome of charging Android Pay; only what DefaultResponse records is read.
 */
public class AndroidPayChargeResponse extends DefaultResponse {
}
