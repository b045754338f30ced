/*
 * Sends NOTIFICATION_DETAILS with the caller's service and no parameters; InboxAnalytics sends the
 * same event name with message details attached.
 */
package com.solrazo.passenger.analytics.navigation;

import com.solrazo.passenger.analytics.AnalyticsManager;

public class NotificationsAnalytics {
    public static void trackNotificationDetails(String service) {
        AnalyticsManager.getInstance().trackEvent("NOTIFICATION_DETAILS", service, null);
    }
}
