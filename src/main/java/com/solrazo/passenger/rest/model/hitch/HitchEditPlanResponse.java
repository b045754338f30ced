package com.solrazo.passenger.rest.model.hitch;

/**
 * Answer to editing a route plan: the plan's id. On refusal the arg tells why (see the
 * HTTP_ARG_PLAN_ codes).
 */
public class HitchEditPlanResponse extends DefaultHitchResponse {

    private int id;

    public int getId() {
        return id;
    }
}
