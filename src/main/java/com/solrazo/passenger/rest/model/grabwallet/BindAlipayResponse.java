package com.solrazo.passenger.rest.model.grabwallet;

import com.solrazo.passenger.rest.model.DefaultResponse;

/**
 * Outcome of binding an Alipay agreement; only what DefaultResponse records is read.
 */
public class BindAlipayResponse extends DefaultResponse {
}
