/*
 * Records driver actions during a hitch trip (navigation, sharing, arrival, pickup, drop-off,
 * contact and cancellation) as action names on the AnalyticsManager singleton. Only
 * contactPassenger carries data.
 */
package com.solrazo.passenger.analytics.hitchdriver;

import com.solrazo.passenger.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.Map;

public class HitchDriverTrackingAnalytics {

    public static void navigator() {
        AnalyticsManager.getInstance().trackAction("NAVIGATOR");
    }

    public static void share() {
        AnalyticsManager.getInstance().trackAction("SHARE");
    }

    public static void swipeUp() {
        AnalyticsManager.getInstance().trackAction("SWIPE_UP");
    }

    public static void iAmHere() {
        AnalyticsManager.getInstance().trackAction("I_AM_HERE");
    }

    public static void pickUp() {
        AnalyticsManager.getInstance().trackAction("PICK_UP");
    }

    public static void dropOff() {
        AnalyticsManager.getInstance().trackAction("DROP_OFF");
    }

    /**
     * The contact method string is stored under "CONTACT_METHOD" unchanged, so the caller chooses
     * which values appear.
     */
    public static void contactPassenger(String methodName) {
        Map<String, String> data = new HashMap<>();
        data.put("CONTACT_METHOD", methodName);
        AnalyticsManager.getInstance().trackAction("CONTACT_PASSENGER", data);
    }

    /**
     * "CANCEL_BOOKING" differs from the "CANCEL" action sent by
     * HitchDriverCancelBookingAnalytics.cancelBooking.
     */
    public static void cancelBooking() {
        AnalyticsManager.getInstance().trackAction("CANCEL_BOOKING");
    }

}
