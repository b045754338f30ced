/*
 * Reports three actions on saved favourites as current-state events with no parameters. The action
 * names are held in private static fields.
 */
package com.solrazo.passenger.analytics.navigation;

import com.solrazo.passenger.analytics.AnalyticsManager;

import java.util.Map;

public class FavoritesAnalytics {
    private static String directionSwitchAction = "DIRECTION_SWITCH";
    private static String deleteAction = "DELETE";
    private static String bookNowAction = "BOOK_NOW";

    public static void trackDirectionSwitch() {
        // The cast types the null as a parameter map so the call binds to the two-argument
        // trackCurrentStateEvent overload.
        AnalyticsManager.getInstance().trackCurrentStateEvent(directionSwitchAction, (Map<String, String>) null);
    }

    public static void trackDelete() {
        AnalyticsManager.getInstance().trackCurrentStateEvent(deleteAction, (Map<String, String>) null);
    }

    public static void trackBookNow() {
        AnalyticsManager.getInstance().trackCurrentStateEvent(bookNowAction, (Map<String, String>) null);
    }
}
