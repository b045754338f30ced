/*
 * Sends a CANCEL_BOOKING event under the current state, with no service or parameters.
 */
package com.solrazo.passenger.analytics.hitchpax;

import com.solrazo.passenger.analytics.AnalyticsManager;

public class HitchPassengerLocatingAnalytics {
    public static void trackCancelBooking() {
        AnalyticsManager.getInstance().trackCurrentStateEvent("CANCEL_BOOKING");
    }
}
