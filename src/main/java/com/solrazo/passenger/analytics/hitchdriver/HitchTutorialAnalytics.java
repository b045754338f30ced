/*
 * Records the tutorial's be-a-driver tap and its slider events as two bare actions on the
 * AnalyticsManager singleton.
 */
package com.solrazo.passenger.analytics.hitchdriver;

import com.solrazo.passenger.analytics.AnalyticsManager;

public class HitchTutorialAnalytics {

    public static void beAHitchDriver() {
        AnalyticsManager.getInstance().trackAction("BE_A_HITCH_DRIVER");
    }

    public static void screenSliderEvent() {
        AnalyticsManager.getInstance().trackAction("SCREEN_SLIDER_EVENT");
    }

}
