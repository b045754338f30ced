package com.solrazo.passenger.rest.model.hitch;

import com.solrazo.passenger.model.HitchPlan;
import java.util.ArrayList;

/**
 * The driver's route plans. The server sends the bare list, which GrabHitchAPI wraps here.
 */
public class HitchGetPlanResponse extends DefaultHitchResponse {

    private ArrayList<HitchPlan> plans;

    public ArrayList<HitchPlan> getPlans() {
        return plans;
    }

    public void setPlans(ArrayList<HitchPlan> plans) {
        this.plans = plans;
    }
}
