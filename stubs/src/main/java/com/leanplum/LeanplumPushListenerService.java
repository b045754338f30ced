/*
 * Stand-in for the old Leanplum SDK's GCM listener service (see LeanplumPushService.java): a plain
 * service with the callbacks the app's listener overrides. No push server reaches this build, so
 * the callbacks do nothing of their own.
 */
package com.leanplum;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class LeanplumPushListenerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(String from, Bundle data) {
    }

    public void onSendError(String messageId, String error) {
    }

    public void onDeletedMessages() {
    }
}
