/*
 * Reports actions on one past trip's detail screen. Only the tag tap sends parameters, three text
 * fields in a fresh map; the rating, submit and issue-report taps send their event name and
 * service alone.
 */
package com.solrazo.passenger.analytics.navigation;

import com.solrazo.passenger.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.Map;

public class HistoryDetailAnalytics {

    public static void trackTagBookingClick(String service, String tripTag, String tripCodeText, String tripDescriptionText) {
        Map<String, String> params = new HashMap<>();
        params.put("TRIP_TAG", tripTag);
        params.put("TRIP_CODE_TEXT", tripCodeText);
        params.put("TRIP_DESCRIPTION_TEXT", tripDescriptionText);
        AnalyticsManager.getInstance().trackEvent("TAG", service, params);
    }
    /**
     * RATE is also sent by HitchPassengerTripRateAnalytics, but through current-state tracking
     * without a service.
     */
    public static void trackRatingChanged(String service) {
        AnalyticsManager.getInstance().trackEvent("RATE", service, null);
    }

    public static void trackRatedSubmitClick(String service) {
        AnalyticsManager.getInstance().trackEvent("SUBMIT", service, null);
    }

    public static void trackReportAnIssue(String service) {
        AnalyticsManager.getInstance().trackEvent("REPORT_AN_ISSUE", service, null);
    }
}
