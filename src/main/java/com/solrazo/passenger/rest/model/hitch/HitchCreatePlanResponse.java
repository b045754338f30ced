package com.solrazo.passenger.rest.model.hitch;

/**
 * Answer to creating a route plan: the new plan's id. On refusal the arg tells why (see the
 * HTTP_ARG_PLAN_ codes).
 */
public class HitchCreatePlanResponse extends DefaultHitchResponse {

    private int id;

    public int getId() {
        return id;
    }
}
