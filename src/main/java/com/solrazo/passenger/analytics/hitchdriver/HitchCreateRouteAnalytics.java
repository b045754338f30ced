/*
 * Tracks each field the driver touches while creating a route, passing the route id as the state
 * argument of trackActionWithState. Only trackNumberOfSeats attaches a payload; the others pass
 * null info.
 */
package com.solrazo.passenger.analytics.hitchdriver;

import com.solrazo.passenger.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.Map;

public class HitchCreateRouteAnalytics {
    public static void pickupAddress(String routeId) {
        AnalyticsManager.getInstance().trackActionWithState("PICKUP_ADDRESS", routeId, null);
    }

    public static void dropoffAddress(String routeId) {
        AnalyticsManager.getInstance().trackActionWithState("DROPOFF_ADDRESS", routeId, null);
    }

    public static void selectDate(String routeId) {
        AnalyticsManager.getInstance().trackActionWithState("DATE", routeId, null);
    }

    public static void selectTime(String routeId) {
        AnalyticsManager.getInstance().trackActionWithState("TIME", routeId, null);
    }

    /**
     * The seat count becomes a string, so 3 is sent as "3" under "NUMBER_OF_SEATS_COUNT". This is
     * the same key and action name that HitchCandidateAnalytics.trackNumberOfSeats uses with a
     * booking id.
     */
    public static void trackNumberOfSeats(String routeId, int numberOfSeat) {
        Map<String, String> info = new HashMap<>();
        info.put("NUMBER_OF_SEATS_COUNT", String.valueOf(numberOfSeat));
        AnalyticsManager.getInstance().trackActionWithState("NUMBER_OF_SEATS", routeId, info);
    }

    public static void sameGender(String routeId) {
        AnalyticsManager.getInstance().trackActionWithState("SAME_GENDER", routeId, null);
    }

    public static void createRoute(String routeId) {
        AnalyticsManager.getInstance().trackActionWithState("CREATE_ROUTE", routeId, null);
    }
}
