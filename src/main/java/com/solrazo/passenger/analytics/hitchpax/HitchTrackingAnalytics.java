/*
 * Reports taps on a trip-tracking screen as current-state events. The call and SMS taps share the
 * CONTACT_DRIVER event name and differ only by the CONTACT_METHOD value, PHONE or SMS, so both
 * land in one event stream.
 */
package com.solrazo.passenger.analytics.hitchpax;

import com.solrazo.passenger.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.Map;

public class HitchTrackingAnalytics {
    /**
     * SHARE carries no parameters here, unlike InviteFriendsAnalytics.trackShare, which adds
     * SHARE_USING.
     */
    public static void trackShareClick() {
        AnalyticsManager.getInstance().trackCurrentStateEvent("SHARE");
    }

    public static void trackPanelExpanded() {
        AnalyticsManager.getInstance().trackCurrentStateEvent("DRIVER_DETAILS_SWIPE_UP");
    }

    public static void trackCallClick() {
        Map<String, String> params = new HashMap<>();
        params.put("CONTACT_METHOD", "PHONE");
        AnalyticsManager.getInstance().trackCurrentStateEvent("CONTACT_DRIVER", params);
    }

    public static void trackSmsClick() {
        Map<String, String> params = new HashMap<>();
        params.put("CONTACT_METHOD", "SMS");
        AnalyticsManager.getInstance().trackCurrentStateEvent("CONTACT_DRIVER", params);
    }
}
