/*
 * Records whether the user chose to connect to Facebook or not, each choice as a bare action on
 * the AnalyticsManager singleton.
 */
package com.solrazo.passenger.analytics.hitch;

import com.solrazo.passenger.analytics.AnalyticsManager;

public class HitchFBConnectAnalytics {

    public static void connectToFacebook() {
        AnalyticsManager.getInstance().trackAction("CONNECT_TO_FACEBOOK");
    }

    public static void notConnectToFacebook() {
        AnalyticsManager.getInstance().trackAction("NOT_CONNECT_TO_FACEBOOK");
    }
}
