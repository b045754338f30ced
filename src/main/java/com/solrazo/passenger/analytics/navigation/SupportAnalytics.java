/*
 * Sends CALL_SUPPORT or SUPPORT_MESSAGE_BOX with the caller's service and no parameters, one
 * method per support contact option.
 */
package com.solrazo.passenger.analytics.navigation;

import com.solrazo.passenger.analytics.AnalyticsManager;

public class SupportAnalytics {

    public static void trackCallSupport(String service) {
        AnalyticsManager.getInstance().trackEvent("CALL_SUPPORT", service, null);
    }

    public static void trackSupportMessageBox(String service) {
        AnalyticsManager.getInstance().trackEvent("SUPPORT_MESSAGE_BOX", service, null);
    }
}
