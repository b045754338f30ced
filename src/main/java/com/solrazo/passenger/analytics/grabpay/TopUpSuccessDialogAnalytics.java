/*
 * Reports a status title through AnalyticsManager's sendToLeanplum as a STATUS_TITLE event, with
 * the same key and detail shape as the failed-dialog reporter.
 */
package com.solrazo.passenger.analytics.grabpay;

import com.solrazo.passenger.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.Map;

public class TopUpSuccessDialogAnalytics {
    public static void sendStatusTitle(String status) {
        Map<String, String> eventValueDetail = new HashMap<>();
        eventValueDetail.put("STATUS_TITLE_DETAIL", status);
        AnalyticsManager.getInstance().sendToLeanplum("STATUS_TITLE", eventValueDetail);
    }
}
