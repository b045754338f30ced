/*
 * Stand-in for the old Leanplum SDK's push notification customizer (see LeanplumPushService.java).
 */
package com.leanplum;

import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

public interface LeanplumPushNotificationCustomizer {
    void customize(NotificationCompat.Builder builder, Bundle notificationPayload);
}
