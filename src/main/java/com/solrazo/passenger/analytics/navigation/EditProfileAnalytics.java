/*
 * Reports taps on profile-editing fields and actions. Each method sends a fixed event name with
 * the caller's service to trackEvent, and only trackConnect adds a parameter map, holding the
 * connectWith value under CONNECT_WITH.
 */
package com.solrazo.passenger.analytics.navigation;

import com.solrazo.passenger.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.Map;

public class EditProfileAnalytics {
    /**
     * The event name is just SAVE. HitchBookingMoreOptionsAnalytics.saveNumberOfSeats also uses
     * it, though that method goes through current-state tracking and sends a seat count.
     */
    public static void trackSave(String service) {
        AnalyticsManager.getInstance().trackEvent("SAVE", service, null);
    }

    public static void trackName(String service) {
        AnalyticsManager.getInstance().trackEvent("NAME", service, null);
    }

    public static void trackPhoneNumber(String service) {
        AnalyticsManager.getInstance().trackEvent("PHONE_NUMBER", service, null);
    }

    public static void trackEmail(String service) {
        AnalyticsManager.getInstance().trackEvent("EMAIL", service, null);
    }

    public static void trackCountryCode(String service) {
        AnalyticsManager.getInstance().trackEvent("COUNTRY_CODE", service, null);
    }

    /**
     * A fresh map is built on each call, and a null connectWith is kept as a null value.
     */
    public static void trackConnect(String service, String connectWith) {
        Map<String, String> params = new HashMap<>();
        params.put("CONNECT_WITH", connectWith);
        AnalyticsManager.getInstance().trackEvent("CONNECT", service, params);
    }

    /**
     * Same event name as NavigationAnalytics.trackRewardMembershipDetails. Only the service
     * argument separates the two.
     */
    public static void trackRewardMembershipDetails(String service) {
        AnalyticsManager.getInstance().trackEvent("GRABREWARD_MEMBERSHIP_DETAILS", service, null);
    }

    public static void trackLogOut(String service) {
        AnalyticsManager.getInstance().trackEvent("LOG_OUT", service, null);
    }
}
