/*
 * Plain mutable holder for three counts and one HitchPlan route, each with a getter and a setter
 * and no validation. Until set, the counts read 0 and the route reads null.
 */
package com.solrazo.passenger.rest.model.hitch;

import com.solrazo.passenger.model.HitchPlan;

public class HitchNearestAndMatchedHitchersResponse {

    private int nearestCount;
    private int matchedCount;
    private int routeCount;
    /**
     * Nothing ties this route to routeCount; each is set separately.
     */
    private HitchPlan route;

    public int getNearestCount() {
        return nearestCount;
    }

    public void setNearestCount(int nearestCount) {
        this.nearestCount = nearestCount;
    }

    public int getMatchedCount() {
        return matchedCount;
    }

    public void setMatchedCount(int matchedCount) {
        this.matchedCount = matchedCount;
    }

    public int getRouteCount() {
        return routeCount;
    }

    public void setRouteCount(int routeCount) {
        this.routeCount = routeCount;
    }

    public HitchPlan getRoute() {
        return route;
    }

    public void setRoute(HitchPlan route){
        this.route = route;
    }
}
