/*
 * Sends one event per button on a rewards welcome prompt, each with the caller's service and no
 * parameter map; the three methods differ only in event name.
 */
package com.solrazo.passenger.analytics.loyalty;

import com.solrazo.passenger.analytics.AnalyticsManager;

public class GrabRewardsWelcomeAnalytics {
    public static void trackGoToGrabRewards(String service) {
        AnalyticsManager.getInstance().trackEvent("GO_TO_GRAB_REWARDS", service, null);
    }

    public static void trackRemindMeLater(String service) {
        AnalyticsManager.getInstance().trackEvent("REMIND_ME_LATER", service, null);
    }

    public static void trackGotIt(String service) {
        AnalyticsManager.getInstance().trackEvent("GOT_IT", service, null);
    }
}
