/*
 * Sends the successful top-up's status text as "STATUS_TITLE_DETAIL" on a "STATUS_TITLE" action,
 * the same shape the failed and pending classes use.
 */
package com.solrazo.passenger.analytics.grabpay;

import com.solrazo.passenger.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.Map;

public class TopUpSuccessAnalytics {

    public static void trackSuccessStatus(String statusDetail) {
        Map<String, String> data = new HashMap<>();
        data.put("STATUS_TITLE_DETAIL", statusDetail);
        AnalyticsManager.getInstance().trackAction("STATUS_TITLE", data);
    }
}
