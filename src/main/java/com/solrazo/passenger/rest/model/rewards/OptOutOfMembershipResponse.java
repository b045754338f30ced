package com.solrazo.passenger.rest.model.rewards;

import com.solrazo.passenger.rest.model.DefaultResponse;

/**
 * Outcome of leaving the rewards membership; only what DefaultResponse records is read.
 */
public class OptOutOfMembershipResponse extends DefaultResponse {
}
