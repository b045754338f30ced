/*
 * Records a tap on report-an-issue as a single bare action.
 */
package com.solrazo.passenger.analytics.hitchdriver;

import com.solrazo.passenger.analytics.AnalyticsManager;

public class HitchBookingDetailAnalytics {

    public static void reportIssue() {
        AnalyticsManager.getInstance().trackAction("REPORT_AN_ISSUE");
    }
}
