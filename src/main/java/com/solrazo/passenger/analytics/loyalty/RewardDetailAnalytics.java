/*
 * Reports taps on a single reward's detail view. It reuses the REWARD_FAVOURITE and
 * REWARD_CTA_BUTTON event names of RewardsAnalytics but sends fewer parameters: one key for the
 * favourite tap and three for the button.
 */
package com.solrazo.passenger.analytics.loyalty;

import com.solrazo.passenger.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.Map;

public class RewardDetailAnalytics {
    public static void trackFavourite(String service, boolean isFavourite) {
        Map<String, String> params = new HashMap<>();
        params.put("IS_FAVOURITE", String.valueOf(isFavourite));
        AnalyticsManager.getInstance().trackEvent("REWARD_FAVOURITE", service, params);
    }

    /**
     * The reward id becomes decimal text, and a null ctaContent is still stored, since HashMap
     * accepts null values.
     */
    public static void trackCtaButton(String service, int rewardId, String ctaContent, boolean isFavourite) {
        Map<String, String> params = new HashMap<>();
        params.put("REWARD_ID", String.valueOf(rewardId));
        params.put("CTA_CONTENT", ctaContent);
        params.put("IS_FAVOURITE", String.valueOf(isFavourite));

        AnalyticsManager.getInstance().trackEvent("REWARD_CTA_BUTTON", service, params);
    }
}
