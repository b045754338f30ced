/*
 * Reports the app-rating tap as a RATE_APP action without parameters.
 */
package com.solrazo.passenger.analytics.rating;

import com.solrazo.passenger.analytics.AnalyticsManager;

public class RateAppAnalytics {
    public static void trackRateApp() {
        AnalyticsManager.getInstance().trackAction("RATE_APP");
    }
}
