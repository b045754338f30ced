package com.solrazo.passenger.analytics.hitchdriver;

import com.solrazo.passenger.analytics.AnalyticsManager3;

public class CouchHomeAnalytics {

    /**
     * Sends a bare START_HITCHING event to Leanplum with no extra detail.
     */
    public static void clickStartHitching() {
        AnalyticsManager3.getInstance().sendToLeanplum("START_HITCHING");
    }
}
