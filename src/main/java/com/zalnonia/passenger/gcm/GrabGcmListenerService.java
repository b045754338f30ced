/*
 * Receives push messages as a Leanplum listener service: the base class handles Leanplum's own
 * pushes, and every message is also passed to GCMManager, which drops bundles with no known TYPE.
 * The customizer set in onCreate gives Leanplum notifications the same icon, colour and sound that
 * GCMManager uses. When the synced inbox flag is on, each message also triggers a Leanplum content
 * refresh.
 */
package com.zalnonia.passenger.gcm;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.solrazo.passenger.model.leanplum.LeanplumSyncedVariables;
import com.solrazo.passenger.utils.Logger;
import com.leanplum.Leanplum;
import com.leanplum.LeanplumPushListenerService;
import com.leanplum.LeanplumPushNotificationCustomizer;
import com.leanplum.LeanplumPushService;
import com.zalnonia.passenger.R;
import com.zalnonia.passenger.utils.Sounds;

public class GrabGcmListenerService extends LeanplumPushListenerService {

    private static final String TAG = GrabGcmListenerService.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set on every service creation; it only adjusts the builder Leanplum passes in and does
        // not read the bundle.
        LeanplumPushService.setCustomizer(new LeanplumPushNotificationCustomizer() {
            @Override
            public void customize(NotificationCompat.Builder notificationBuilder, Bundle bundle) {
                Context context = GrabGcmListenerService.this.getApplicationContext();
                notificationBuilder.setSmallIcon(R.drawable.ic_status_bar)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                        .setColor(ContextCompat.getColor(context, R.color.grab_green))
                        .setSound(Sounds.getDefaultSoundUri());
            }
        });
    }

    @Override
    public void onMessageReceived(String from, Bundle bundle) {
        super.onMessageReceived(from, bundle);
        // A null content intent lets GCMManager build its own splash intent for each message.
        GCMManager.getInstance().handleMessage(this, bundle, null);
        // Runs after handleMessage for every message, whatever its TYPE.
        if (LeanplumSyncedVariables.getLpShowNewInbox()) {
            Leanplum.forceContentUpdate();
            Leanplum.newsfeed();
        }
    }

    @Override
    public void onSendError(String msgId, String error) {
        super.onSendError(msgId, error);
        Logger.info(TAG, "Received error");
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        Logger.info(TAG, "Received deleted messages notification");
    }

}
