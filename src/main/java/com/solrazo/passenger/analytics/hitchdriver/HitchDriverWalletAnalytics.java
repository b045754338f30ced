/*
 * Records the wallet's cash-out tap with the same "CASH_OUT" action name as
 * HitchDriverCashOutAnalytics.
 */
package com.solrazo.passenger.analytics.hitchdriver;

import com.solrazo.passenger.analytics.AnalyticsManager;

public class HitchDriverWalletAnalytics {

    public static void cashOut() {
        AnalyticsManager.getInstance().trackAction("CASH_OUT");
    }

}
