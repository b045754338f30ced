/*
 * Reports a status title through AnalyticsManager's sendToLeanplum as a STATUS_TITLE event whose
 * one detail, STATUS_TITLE_DETAIL, carries the given status string.
 */
package com.solrazo.passenger.analytics.grabpay;

import com.solrazo.passenger.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.Map;

public class TopUpFailedDialogAnalytics {
    public static void sendStatusTitle(String status) {
        Map<String, String> eventValueDetail = new HashMap<>();
        eventValueDetail.put("STATUS_TITLE_DETAIL", status);
        AnalyticsManager.getInstance().sendToLeanplum("STATUS_TITLE", eventValueDetail);
    }
}
