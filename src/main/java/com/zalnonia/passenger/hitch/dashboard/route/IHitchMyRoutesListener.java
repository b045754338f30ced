/*
 * Callbacks a routes list uses to report plan and item selection, plan removal by position, and
 * showing or dismissing more options.
 */
package com.zalnonia.passenger.hitch.dashboard.route;

import android.view.View;

import com.solrazo.passenger.model.HitchPlan;

public interface IHitchMyRoutesListener{
    void onPlanSelected(HitchPlan mBaseRouteEntity);
    void onPlanItemSelected(HitchPlan mBaseRouteEntity , int position);
    void onMoreOptionsDismiss();
    void onPlanRemoved(int position);
    void onMoreOptionsShow(View moreOptions);
}
