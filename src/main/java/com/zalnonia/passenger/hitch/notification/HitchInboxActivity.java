/*
 * Opens the shared inbox screen fixed to inbox type 2.
 */
package com.zalnonia.passenger.hitch.notification;

import android.app.Activity;
import android.content.Intent;

import com.zalnonia.passenger.notification.InboxActivity;

public class HitchInboxActivity extends InboxActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, HitchInboxActivity.class));
    }

    @Override
    public int getInboxType() {
        // This override is the only change from InboxActivity.
        return 2;
    }
}
