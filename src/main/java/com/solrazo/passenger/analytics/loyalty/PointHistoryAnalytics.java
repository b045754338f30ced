/*
 * Sends EARNED_POINT or SPENT_POINT with the caller's service and no parameters, one method per
 * kind of point-history entry.
 */
package com.solrazo.passenger.analytics.loyalty;

import com.solrazo.passenger.analytics.AnalyticsManager;

public class PointHistoryAnalytics {
    public static void trackEarnedPoint(String service) {
        AnalyticsManager.getInstance().trackEvent("EARNED_POINT", service, null);
    }

    public static void trackSpentPoint(String service) {
        AnalyticsManager.getInstance().trackEvent("SPENT_POINT", service, null);
    }
}
