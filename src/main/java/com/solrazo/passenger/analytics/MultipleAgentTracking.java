/*
 * Calls AfterBookingAnalytics.trackShare and then AnalyticsManager's trackMultipleAgent, in that
 * order.
 */
package com.solrazo.passenger.analytics;

import com.solrazo.passenger.analytics.booking.AfterBookingAnalytics;

public class MultipleAgentTracking {

    public static void flushBookingTracking() {
        AfterBookingAnalytics.trackShare();
        AnalyticsManager.getInstance().trackMultipleAgent();
    }
}
