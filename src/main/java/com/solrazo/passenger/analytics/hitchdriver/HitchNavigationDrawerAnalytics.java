/*
 * Records which navigation drawer entry the driver opens, sending one fixed action name per entry,
 * with no payload, through the AnalyticsManager singleton.
 */
package com.solrazo.passenger.analytics.hitchdriver;

import com.solrazo.passenger.analytics.AnalyticsManager;

public class HitchNavigationDrawerAnalytics {

    /**
     * The action name is "EDIT", the same string HitchDriverHomeAnalytics.openEdit sends, not
     * "EDIT_PROFILE".
     */
    public static void editProfileFromDrawer() {
        AnalyticsManager.getInstance().trackAction("EDIT");
    }

    public static void wallet() {
        AnalyticsManager.getInstance().trackAction("WALLET");
    }

    public static void history() {
        AnalyticsManager.getInstance().trackAction("HISTORY");
    }

    public static void notification() {
        AnalyticsManager.getInstance().trackAction("NOTIFICATION");
    }

    public static void support() {
        AnalyticsManager.getInstance().trackAction("SUPPORT");
    }

    public static void inviteFriends() {
        AnalyticsManager.getInstance().trackAction("INVITE_FRIENDS");
    }

    public static void driverForHitch() {
        AnalyticsManager.getInstance().trackAction("DRIVER_FOR_HITCH");
    }

}
