/*
 * Static helpers that open either the newer inbox screens or the webview-based ones. The choice
 * rests on the Leanplum-synced flag getLpShowNewInbox, which is read again on every call.
 * openInboxActivity and getInboxActivityIntent make the same choice, so starting the screen
 * directly or through the returned intent reaches the same screen. openHitchInboxActivity applies
 * the same flag to the hitch inbox pair.
 */
package com.zalnonia.passenger.support;

import android.app.Activity;
import android.content.Intent;

import com.solrazo.passenger.model.leanplum.LeanplumSyncedVariables;
import com.zalnonia.passenger.hitch.notification.HitchAttentionWebviewActivity;
import com.zalnonia.passenger.hitch.notification.HitchInboxActivity;
import com.zalnonia.passenger.notification.InboxActivity;
import com.zalnonia.passenger.profile.GrabAttentionWebviewActivity;

/**
 * Navigation helper.
 */

public class NavigatorHelper {


    public static void openInboxActivity(Activity activity) {
        if (LeanplumSyncedVariables.getLpShowNewInbox()) {
            InboxActivity.start(activity);
        } else {
            GrabAttentionWebviewActivity.start(activity);
        }
    }

    public static Intent getInboxActivityIntent(Activity activity) {
        Intent intent;
        if (LeanplumSyncedVariables.getLpShowNewInbox()) {
            intent = new Intent(activity, InboxActivity.class);
        } else {
            intent = new Intent(activity, GrabAttentionWebviewActivity.class);
        }
        return intent;
    }

    public static void openHitchInboxActivity(Activity activity) {
        if (LeanplumSyncedVariables.getLpShowNewInbox()) {
            HitchInboxActivity.start(activity);
        } else {
            HitchAttentionWebviewActivity.start(activity);
        }
    }

}
