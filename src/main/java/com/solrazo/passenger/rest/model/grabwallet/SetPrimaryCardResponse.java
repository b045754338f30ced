package com.solrazo.passenger.rest.model.grabwallet;

import com.solrazo.passenger.rest.model.DefaultResponse;

/**
 * Outcome of making a card the primary payment; only what DefaultResponse records is read.
 */
public class SetPrimaryCardResponse extends DefaultResponse {
}
