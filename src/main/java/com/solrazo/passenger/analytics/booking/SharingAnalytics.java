/*
 * Sends one SHARE event to the AnalyticsManager singleton, naming the share target under
 * SHARE_WITH and tagging it with the caller's tracking source.
 */
package com.solrazo.passenger.analytics.booking;

import com.solrazo.passenger.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.Map;

public class SharingAnalytics {

    public static void trackShareWith(String trackingSource, String shareWith) {
        Map<String, String> params = new HashMap<>();
        params.put("SHARE_WITH", shareWith);
        AnalyticsManager.getInstance().trackEvent("SHARE", trackingSource, params);
    }
}
