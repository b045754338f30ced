/*
 * Reports taps on items of the main navigation menu. Each method passes a fixed event name, the
 * caller's service and a null parameter map to trackEvent, so the events differ only by name and
 * service.
 */
package com.solrazo.passenger.analytics.navigation;

import com.solrazo.passenger.analytics.AnalyticsManager;

public class NavigationAnalytics {
    public static void trackProfilePhoto(String service) {
        AnalyticsManager.getInstance().trackEvent("PROFILE_PHOTO", service, null);
    }

    public static void trackEdit(String service) {
        AnalyticsManager.getInstance().trackEvent("EDIT", service, null);
    }

    public static void trackGrabPay(String service) {
        AnalyticsManager.getInstance().trackEvent("GRABPAY", service, null);
    }

    /**
     * Shares its event name with EditProfileAnalytics.trackRewardMembershipDetails. The
     * service argument is what separates the two screens.
     */
    public static void trackGrabRewardMembershipDetails(String service) {
        AnalyticsManager.getInstance().trackEvent("GRABREWARD_MEMBERSHIP_DETAILS", service, null);
    }

    /**
     * FAVOURITES is plural here, while HistoryAnalytics.trackFavourite sends FAVOURITE; the
     * strings differ, so they count as separate events.
     */
    public static void trackFavourites(String service) {
        AnalyticsManager.getInstance().trackEvent("FAVOURITES", service, null);
    }

    public static void trackHistory(String service) {
        AnalyticsManager.getInstance().trackEvent("HISTORY", service, null);
    }

    public static void trackScheduled(String service) {
        AnalyticsManager.getInstance().trackEvent("SCHEDULED", service, null);
    }

    /**
     * NOTIFICATION is a different name from NOTIFICATION_DETAILS, which NotificationsAnalytics and
     * InboxAnalytics send.
     */
    public static void trackNotification(String service) {
        AnalyticsManager.getInstance().trackEvent("NOTIFICATION", service, null);
    }

    public static void trackInviteFriends(String service) {
        AnalyticsManager.getInstance().trackEvent("INVITE_FRIENDS", service, null);
    }

    public static void trackSupport(String service) {
        AnalyticsManager.getInstance().trackEvent("SUPPORT", service, null);
    }

    public static void trackDriveWithGrab(String service) {
        AnalyticsManager.getInstance().trackEvent("DRIVE_WITH_GRAB", service, null);
    }

    public static void trackRateOurApp(String service) {
        AnalyticsManager.getInstance().trackEvent("RATE_OUR_APP", service, null);
    }

    public static void trackCloseMenu(String service) {
        AnalyticsManager.getInstance().trackEvent("CLOSE_MENU", service, null);
    }
}
