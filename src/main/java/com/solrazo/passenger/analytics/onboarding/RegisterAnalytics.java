package com.solrazo.passenger.analytics.onboarding;

import com.solrazo.passenger.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.Map;

/**
 * How long the passenger spent on each field of the sign-up form. The time is sent as decimal
 * text, in the unit the caller measured.
 */
public class RegisterAnalytics {
    public static void trackCountryCodeEditTime(String service, long timeTaken) {
        AnalyticsManager.getInstance().trackEvent("COUNTRY_CODE", service, buildTimeParams(timeTaken));
    }

    public static void trackNameEditTime(String service, long timeTaken) {
        AnalyticsManager.getInstance().trackEvent("NAME", service, buildTimeParams(timeTaken));
    }

    public static void trackPhoneEditTime(String service, long timeTaken) {
        AnalyticsManager.getInstance().trackEvent("PHONE_NUMBER", service, buildTimeParams(timeTaken));
    }

    public static void trackEmailEditTime(String service, long timeTaken) {
        AnalyticsManager.getInstance().trackEvent("EMAIL", service, buildTimeParams(timeTaken));
    }

    private static Map<String, String> buildTimeParams(long timeTaken) {
        Map<String, String> params = new HashMap<>();
        params.put("TIME_TAKEN", String.valueOf(timeTaken));
        return params;
    }
}
