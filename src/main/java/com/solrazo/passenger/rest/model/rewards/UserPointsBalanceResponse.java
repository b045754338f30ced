package com.solrazo.passenger.rest.model.rewards;

import com.solrazo.passenger.rest.model.DefaultResponse;

/**
 * Outcome of asking for the passenger's points balance; only what DefaultResponse records is read.
 */
public class UserPointsBalanceResponse extends DefaultResponse {
}
