/*
 * Records which of the three choices on the insufficient-funds dialog was taken, each as one fixed
 * action with no payload sent through the AnalyticsManager singleton.
 */
package com.solrazo.passenger.analytics.grabpay;

import com.solrazo.passenger.analytics.AnalyticsManager;

public class InsufficientFundDialogAnalytics {

    public static void topUpCredit() {
        AnalyticsManager.getInstance().trackAction("TOP_UP_CREDIT");
    }

    public static void changePaymentMethod() {
        AnalyticsManager.getInstance().trackAction("CHANGE_PAYMENT_METHOD");
    }

    public static void payWithCash() {
        AnalyticsManager.getInstance().trackAction("PAY_WITH_CASH");
    }
}
