package com.solrazo.passenger.analytics.hitchdriver;

import com.solrazo.passenger.analytics.AnalyticsManager;

/**
 * Sends the same action name as HitchDriverWalletAnalytics.cashOut.
 */
public class HitchDriverCashOutAnalytics {

    public static void cashOut() {
        AnalyticsManager.getInstance().trackAction("CASH_OUT");
    }
}
