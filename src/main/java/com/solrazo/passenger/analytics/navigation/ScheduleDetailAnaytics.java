/*
 * Reports actions on one scheduled booking. Each method builds a new map holding only the booking
 * code under BOOKING_CODE and sends it with the caller's service under its own event name.
 */
package com.solrazo.passenger.analytics.navigation;

import com.solrazo.passenger.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.Map;

public class ScheduleDetailAnaytics {
    public static void trackContactSupport(String service, String bookingCode) {
        Map<String,String> params = new HashMap<>();
        params.put("BOOKING_CODE", bookingCode);
        AnalyticsManager.getInstance().trackEvent("CONTACT_SUPPORT", service, params);
    }

    public static void trackCancelBooking(String service, String bookingCode) {
        Map<String,String> params = new HashMap<>();
        params.put("BOOKING_CODE", bookingCode);
        AnalyticsManager.getInstance().trackEvent("CANCEL_BOOKING", service, params);
    }

    /**
     * SUBMIT is shared with HistoryDetailAnalytics.trackRatedSubmitClick, which sends no booking
     * code; a null bookingCode here is kept as a null value.
     */
    public static void trackSubmitClick(String service, String bookingCode) {
        Map<String,String> params = new HashMap<>();
        params.put("BOOKING_CODE", bookingCode);
        AnalyticsManager.getInstance().trackEvent("SUBMIT", service, params);
    }
}
