/*
 * Static helpers that report post-booking actions to the AnalyticsManager singleton, each call
 * passing an event name, the caller's tracking source and, where needed, a small params map.
 */
package com.solrazo.passenger.analytics.booking;

import com.solrazo.passenger.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Events to fire after an order is booked
 */
public class AfterBookingAnalytics {
    /**
     * Fire the ShareMenu event
     */
    public static void trackShareMenu(String trackingSource) {
        AnalyticsManager.getInstance().trackEvent("SHARE_MENU", trackingSource, null);
    }

    /**
     * Fire the ContactDriver event when driver called
     */
    public static void trackCallDriver(String trackingSource) {
        // Calling and messaging the driver share the CONTACT_DRIVER event, and only the
        // CONTACT_METHOD value tells them apart.
        final Map<String, String> params = new HashMap<>();
        params.put("CONTACT_METHOD", "CALL");

        AnalyticsManager.getInstance().trackEvent("CONTACT_DRIVER", trackingSource, params);
    }

    /**
     * Fire the ContactDriver event when driver messaged
     */
    public static void trackMessageDriver(String trackingSource) {
        final Map<String, String> params = new HashMap<>();
        params.put("CONTACT_METHOD", "MESSAGE");

        AnalyticsManager.getInstance().trackEvent("CONTACT_DRIVER", trackingSource, params);
    }

    /**
     * Fire the DriverDetailsSwipeUp event
     */
    public static void trackDriverDetailsSwipeUp() {
        // No tracking source is sent, and the raw Map cast gives the null params argument its
        // type.
        AnalyticsManager.getInstance().trackEventWithoutSource("DRIVER_DETAILS_SWIPE_UP", (Map) null);
    }

    /**
     * Uses the same CANCEL_BOOKING event name as CancelBookingAnalytics, so the tracking source is
     * what separates the two callers.
     */
    public static void trackCancelBooking(String trackingSource) {
        AnalyticsManager.getInstance().trackEvent("CANCEL_BOOKING", trackingSource, null);
    }

    public static void trackSafelyArrived(String trackingSource) {
        AnalyticsManager.getInstance().trackEvent("I_HAVE_SAFELY_ARRIVED", trackingSource, null);
    }

    public static void trackTripTag(String trackingSource) { AnalyticsManager.getInstance().trackEvent("TRIP_TAG", trackingSource, null); }

    /**
     * Sent through trackBasicEvent with only the event name, with no source and no params.
     */
    public static void trackShare() { AnalyticsManager.getInstance().trackBasicEvent("SHARE"); }
}
