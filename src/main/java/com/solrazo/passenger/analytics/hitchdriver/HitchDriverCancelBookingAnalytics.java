/*
 * Records steps of the driver's cancel-booking flow. Each method calls the two-argument
 * trackAction with an explicit null data map rather than the one-argument form the other classes
 * use.
 */
package com.solrazo.passenger.analytics.hitchdriver;

import com.solrazo.passenger.analytics.AnalyticsManager;

public class HitchDriverCancelBookingAnalytics {

    public static void cancelReasons() {
        AnalyticsManager.getInstance().trackAction("CANCEL_REASONS", null);
    }

    public static void cancelBooking() {
        AnalyticsManager.getInstance().trackAction("CANCEL", null);
    }

    public static void otherReasons() {
        AnalyticsManager.getInstance().trackAction("OTHER_REASONS", null);
    }

    public static void confirmCancel() {
        AnalyticsManager.getInstance().trackAction("CONFIRM", null);
    }
}
