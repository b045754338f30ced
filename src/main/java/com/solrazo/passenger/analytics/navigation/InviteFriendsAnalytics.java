/*
 * Sends a SHARE event with the caller's service and the chosen share channel under SHARE_USING; a
 * null channel is kept as a null value.
 */
package com.solrazo.passenger.analytics.navigation;

import com.solrazo.passenger.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.Map;

public class InviteFriendsAnalytics {

    public static void trackShare(String service, String shareUsing) {
        Map<String, String> params = new HashMap<>();
        params.put("SHARE_USING", shareUsing);
        AnalyticsManager.getInstance().trackEvent("SHARE", service, params);
    }
}
