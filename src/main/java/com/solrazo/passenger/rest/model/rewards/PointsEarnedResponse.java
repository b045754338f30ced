package com.solrazo.passenger.rest.model.rewards;

import com.solrazo.passenger.rest.model.DefaultResponse;

/**
 * Outcome of asking how many points a ride would earn; only what DefaultResponse records is read.
 */
public class PointsEarnedResponse extends DefaultResponse {
}
