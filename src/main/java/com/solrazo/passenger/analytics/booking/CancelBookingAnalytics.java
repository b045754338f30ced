/*
 * Reports KEEP_THE_BOOKING or CANCEL_BOOKING to the AnalyticsManager singleton with the caller's
 * tracking source and no params. Both methods are static and stateless.
 */
package com.solrazo.passenger.analytics.booking;

import com.solrazo.passenger.analytics.AnalyticsManager;

public class CancelBookingAnalytics {
    public static void trackKeepBooking(String trackingSource) {
        AnalyticsManager.getInstance().trackEvent("KEEP_THE_BOOKING", trackingSource, null);
    }

    public static void trackCancelBooking(String trackingSource) {
        AnalyticsManager.getInstance().trackEvent("CANCEL_BOOKING", trackingSource, null);
    }
}
