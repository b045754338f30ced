/*
 * Records a tap on sending invites as a single bare action.
 */
package com.solrazo.passenger.analytics.hitchdriver;

import com.solrazo.passenger.analytics.AnalyticsManager;

public class HitchInviteAnalytics {
    public static void sendInvites() {
        AnalyticsManager.getInstance().trackAction("SEND_INVITES");
    }
}
