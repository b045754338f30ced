/*
 * Records cash-out taps and the choice between withdrawing everything and entering another amount.
 * "CASH_OUT" is also sent by HitchDriverWalletAnalytics.cashOut.
 */
package com.solrazo.passenger.analytics.hitchdriver;

import com.solrazo.passenger.analytics.AnalyticsManager;

public class HitchDriverCashOutAnalytics {

    public static void cashOut() {
        AnalyticsManager.getInstance().trackAction("CASH_OUT");
    }

    public static void sendClickWithDrawAll() {
        AnalyticsManager.getInstance().trackAction("WITHDRAW_ALL");
    }

    public static void sendClickOtherAmount() {
        AnalyticsManager.getInstance().trackAction("OTHER_AMOUNT");
    }
}
