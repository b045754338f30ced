/*
 * Records taps on editing the profile or the car information, each as a bare action on the
 * AnalyticsManager singleton.
 */
package com.solrazo.passenger.analytics.hitchdriver;

import com.solrazo.passenger.analytics.AnalyticsManager;

public class HitchDriverProfileAnalytics {

    public static void editProfile() {
        AnalyticsManager.getInstance().trackAction("EDIT_PROFILE");
    }

    public static void editCarInfo() {
        AnalyticsManager.getInstance().trackAction("EDIT_CARINFO");
    }

}
