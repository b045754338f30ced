/*
 * Reports taps on membership and rewards screens. Every method but sendClickEvent passes a fixed
 * event name, the caller's service and a null parameter map to trackEvent. sendClickEvent goes
 * through trackAction with no service instead, so its event name is whatever string the caller
 * supplies.
 */
package com.solrazo.passenger.analytics.loyalty;

import com.solrazo.passenger.analytics.AnalyticsManager;

public class MembershipAnalytics {
    /**
     * A tap whose event name the caller gives, under the current state.
     */
    public static void sendClickEvent(String event) {
        AnalyticsManager.getInstance().trackAction(event);
    }

    public static void trackRedeemablePointsInfo(String service) {
        AnalyticsManager.getInstance().trackEvent("REDEEMABLE_POINTS_INFO", service, null);
    }

    public static void trackAllRewardsDetails(String service) {
        AnalyticsManager.getInstance().trackEvent("ALL_REWARDS_DETAILS", service, null);
    }

    public static void trackEarnPointsInfo(String service) {
        AnalyticsManager.getInstance().trackEvent("EARN_POINTS_INFO", service, null);
    }

    public static void trackRewardTierDetails(String service) {
        AnalyticsManager.getInstance().trackEvent("REWARD_TIER_DETAILS", service, null);
    }

    public static void trackRewardPointsDetails(String service) {
        AnalyticsManager.getInstance().trackEvent("REWARD_POINTS_DETAILS", service, null);
    }

    public static void trackMyRewardsDetails(String service) {
        AnalyticsManager.getInstance().trackEvent("MY_REWARDS_DETAILS", service, null);
    }

    /**
     * The event name writes the program as one word, OPT_OUT_OF_GRABREWARDS, matching
     * GRABREWARDS_DETAILS in RewardsAnalytics rather than GO_TO_GRAB_REWARDS in the welcome
     * prompt; names are matched as exact strings.
     */
    public static void trackOptOutOfGrabRewards(String service) {
        AnalyticsManager.getInstance().trackEvent("OPT_OUT_OF_GRABREWARDS", service, null);
    }

}
