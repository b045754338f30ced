/*
 * Fires when the advance-booking alarm set by GCMManager goes off. In release builds it posts an
 * AdvanceBookingTrigger carrying the booking id on the event bus; otherwise it shows the prebuilt
 * notification packed into the intent. createIntent and onReceive must agree on the extra keys.
 */
package com.zalnonia.passenger.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.utils.EventBus;

public class AdvanceNotificationReceiver extends WakefulBroadcastReceiver {

    /**
     * Packs the booking id, the display id and a ready Notification, which is a Parcelable, so
     * onReceive needs no further lookups.
     */
    public static Intent createIntent(Context context, String bookingId, int notificationId, Notification notification) {
        Intent intent = new Intent(context, AdvanceNotificationReceiver.class);
        intent.putExtra("bookingId", bookingId);
        intent.putExtra("notificationId", notificationId);
        intent.putExtra("notification", notification);
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (APassengerSDKApplication.getInstance().isRelease()) {
            AdvanceBookingTrigger trigger = new AdvanceBookingTrigger();
            trigger.bookingId = intent.getStringExtra("bookingId");
            EventBus.post(trigger);
        } else {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = intent.getParcelableExtra("notification");
            manager.notify(intent.getIntExtra("notificationId", 0), notification);
        }
        // Both branches reach this call once they have finished with the intent.
        completeWakefulIntent(intent);
    }

    /**
     * Bus event saying a booking's advance alert is due; bookingId is null when the intent lacked
     * the extra.
     */
    public static final class AdvanceBookingTrigger {
        public String bookingId;
    }
}
