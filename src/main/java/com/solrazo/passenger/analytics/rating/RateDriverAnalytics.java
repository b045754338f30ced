package com.solrazo.passenger.analytics.rating;

import com.solrazo.passenger.analytics.AnalyticsManager;

/**
 * Actions on the rate-driver screen, under its current state.
 */
public class RateDriverAnalytics {
    public static void trackRatingChanged() {
        AnalyticsManager.getInstance().trackAction("RATING");
    }

    public static void trackShowDetail() {
        AnalyticsManager.getInstance().trackAction("SHOW_DETAIL");
    }
}
