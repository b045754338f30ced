/*
 * Reports which login button was tapped: each of the three methods sends its own event name with
 * the service and a map of the deep link's campaign and source IDs. All three build that map
 * through the one helper.
 */
package com.solrazo.passenger.analytics.onboarding;

import com.solrazo.passenger.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Taps on the login choices. Each event carries the deep link the app was opened with, if any.
 */
public class LoginAnalytics {
    public static void facebookLoginClicked(String service, String campaignId, String sourceId) {
        AnalyticsManager.getInstance().trackEvent("FACEBOOK_LOGIN", service, buildDeepLinkParams(campaignId, sourceId));
    }

    public static void googleLoginClicked(String service, String campaignId, String sourceId) {
        AnalyticsManager.getInstance().trackEvent("GOOGLE_LOGIN", service, buildDeepLinkParams(campaignId, sourceId));
    }

    public static void phoneLoginClicked(String service, String campaignId, String sourceId) {
        AnalyticsManager.getInstance().trackEvent("MOBILE_NUMBER_LOGIN", service, buildDeepLinkParams(campaignId, sourceId));
    }

    /**
     * A new map is made for every event. HashMap accepts null values, so both keys are present
     * even when there was no deep link and the IDs are null.
     */
    private static Map<String, String> buildDeepLinkParams(String campaignId, String sourceId) {
        Map<String, String> params = new HashMap<>();
        params.put("DEEPLINK_CAMPAIGN_ID", campaignId);
        params.put("DEEPLINK_SOURCE_ID", sourceId);
        return params;
    }
}
