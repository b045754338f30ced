/*
 * Sends a START_HITCHING event, with no details, through AnalyticsManager's sendToLeanplum.
 */
package com.solrazo.passenger.analytics.hitchdriver;

import com.solrazo.passenger.analytics.AnalyticsManager;

public class CouchHomeAnalytics {

    public static void clickStartHitching() {
        AnalyticsManager.getInstance().sendToLeanplum("START_HITCHING");
    }
}
