/*
 * Stand-in for the old Leanplum SDK's GCM push service (see Leanplum.java). It keeps the sender id
 * and the notification customizer the app hands it; no push server reaches this build.
 */
package com.leanplum;

public class LeanplumPushService {
    private static String gcmSenderId;
    private static LeanplumPushNotificationCustomizer customizer;

    public static void setGcmSenderId(String senderId) {
        gcmSenderId = senderId;
    }

    public static void setCustomizer(LeanplumPushNotificationCustomizer notificationCustomizer) {
        customizer = notificationCustomizer;
    }
}
