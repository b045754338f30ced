package com.solrazo.passenger.analytics.onboarding;

import com.solrazo.passenger.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Events of the one-time-password screen.
 */
public class VerifyOTPAnalytics {
    /**
     * timeTaken is how long the passenger took to enter the code; 0 when the code was filled in
     * from the SMS.
     */
    public static void trackCodeSubmitted(String service, long timeTaken) {
        Map<String, String> params = new HashMap<>();
        params.put("TIME_TAKEN", String.valueOf(timeTaken));
        AnalyticsManager.getInstance().trackEvent("SUBMIT_CODE", service, params);
    }

    public static void trackResendCode(String service) {
        AnalyticsManager.getInstance().trackEvent("RESEND_CODE", service, null);
    }
}
