/*
 * Reports which tab or entry of the trip history is picked, as current-state events with a null
 * parameter map. It also forwards a timestamp to the manager's history-specific method.
 */
package com.solrazo.passenger.analytics.navigation;

import com.solrazo.passenger.analytics.AnalyticsManager;

import java.util.Map;

public class HistoryAnalytics {
    public static void trackBooking() {
        AnalyticsManager.getInstance().trackCurrentStateEvent("BOOKING", (Map<String, String>) null);
    }

    public static void trackGrabHitch() {
        AnalyticsManager.getInstance().trackCurrentStateEvent("GRAB_HITCH", (Map<String, String>) null);
    }

    public static void trackOrder() {
        AnalyticsManager.getInstance().trackCurrentStateEvent("ORDER", (Map<String, String>) null);
    }

    public static void trackFavourite() {
        AnalyticsManager.getInstance().trackCurrentStateEvent("FAVOURITE", (Map<String, String>) null);
    }

    /**
     * The timestamp is passed through unchanged; no unit or range is checked here.
     */
    public static void sendHistoryTimestamp(long timestamp) {
        AnalyticsManager.getInstance().trackHistoryTimestamp(timestamp);
    }
}
