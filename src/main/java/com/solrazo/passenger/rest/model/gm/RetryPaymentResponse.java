package com.solrazo.passenger.rest.model.gm;

import com.solrazo.passenger.rest.model.DefaultResponse;

/**
 * Outcome of paying a failed payment again; only the HTTP outcome is read.
 */
public class RetryPaymentResponse extends DefaultResponse {
}
