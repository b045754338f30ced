/*
 * Sends a RATE event under the current state, with no service or parameters.
 */
package com.solrazo.passenger.analytics.hitchpax;

import com.solrazo.passenger.analytics.AnalyticsManager;

public class HitchPassengerTripRateAnalytics {
    public static void trackRate() {
        AnalyticsManager.getInstance().trackCurrentStateEvent("RATE");
    }
}
