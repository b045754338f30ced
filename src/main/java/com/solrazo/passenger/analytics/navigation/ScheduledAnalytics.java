/*
 * Sends PICKUP_LATER or GRABHITCH with the caller's service and no parameters to trackEvent.
 */
package com.solrazo.passenger.analytics.navigation;

import com.solrazo.passenger.analytics.AnalyticsManager;

public class ScheduledAnalytics {
    public static void trackPickupLater(String service) {
        AnalyticsManager.getInstance().trackEvent("PICKUP_LATER", service, null);
    }

    /**
     * GRABHITCH has no underscore, unlike GRAB_HITCH in HistoryAnalytics, so the two are separate
     * event names.
     */
    public static void trackGrabHitchScheduled(String service) {
        AnalyticsManager.getInstance().trackEvent("GRABHITCH", service, null);
    }
}
