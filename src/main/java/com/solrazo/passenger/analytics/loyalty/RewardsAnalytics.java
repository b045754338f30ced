/*
 * Reports taps on reward items with a shared set of six descriptive parameters. Each item-level
 * method calls buildRewardParams for a fresh map, then passes it to trackEvent with the caller's
 * service; the button method adds its CTA text first. Only trackGrabRewardsDetails sends no map.
 */
package com.solrazo.passenger.analytics.loyalty;

import com.solrazo.passenger.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.Map;

public class RewardsAnalytics {
    public static void trackGrabRewardsDetails(String service) {
        AnalyticsManager.getInstance().trackEvent("GRABREWARDS_DETAILS", service, null);
    }

    public static void trackRewardIcon(String service, int rewardId, int rewardCost, int rewardRank, String rewardSource, boolean isFavourite, long rewardExpirationTime) {
        Map<String,String> params = buildRewardParams(rewardId, rewardCost, rewardRank, rewardSource, isFavourite, rewardExpirationTime);
        AnalyticsManager.getInstance().trackEvent("REWARD_ICON", service, params);
    }

    /**
     * The map is new on each call, so adding CTA_CONTENT here cannot leak into other events; this
     * event then has seven keys.
     */
    public static void trackRewardCtaButton(String service, int rewardId, int rewardCost, int rewardRank, String rewardSource, boolean isFavourite, long rewardExpirationTime, String ctaContent) {
        Map<String,String> params = buildRewardParams(rewardId, rewardCost, rewardRank, rewardSource, isFavourite, rewardExpirationTime);
        params.put("CTA_CONTENT", ctaContent);
        AnalyticsManager.getInstance().trackEvent("REWARD_CTA_BUTTON", service, params);
    }

    public static void trackRewardFavourite(String service, int rewardId, int rewardCost, int rewardRank, String rewardSource, boolean isFavourite, long rewardExpirationTime) {
        Map<String,String> params = buildRewardParams(rewardId, rewardCost, rewardRank, rewardSource, isFavourite, rewardExpirationTime);
        AnalyticsManager.getInstance().trackEvent("REWARD_FAVOURITE", service, params);
    }

    /**
     * Every number becomes decimal text: rewardId 42, cost 500, rank 3, favourite true and
     * expiration 0 give "42", "500", "3", "true" and "0". The expiration is copied as given, with
     * no unit conversion, and a null rewardSource is stored as a null value.
     */
    private static Map<String, String> buildRewardParams(int rewardId, int rewardCost, int rewardRank, String rewardSource, boolean isFavourite, long rewardExpirationTime) {
        Map<String, String> params = new HashMap<>();
        params.put("REWARD_ID", String.valueOf(rewardId));
        params.put("REWARD_COST", String.valueOf(rewardCost));
        params.put("REWARD_RANK", String.valueOf(rewardRank));
        params.put("REWARD_SOURCE", rewardSource);
        params.put("IS_FAVOURITE", String.valueOf(isFavourite));
        params.put("REWARD_EXPIRATION_TIME", String.valueOf(rewardExpirationTime));
        return params;
    }
}
