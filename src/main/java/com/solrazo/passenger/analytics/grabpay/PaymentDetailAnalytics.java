/*
 * Records taps on set-as-primary and delete for a payment method as bare actions through the
 * AnalyticsManager singleton.
 */
package com.solrazo.passenger.analytics.grabpay;

import com.solrazo.passenger.analytics.AnalyticsManager;

public class PaymentDetailAnalytics {

    public static void setAsPrimary() {
        AnalyticsManager.getInstance().trackAction("SET_AS_PRIMARY");
    }

    public static void deletePaymentMethod() {
        AnalyticsManager.getInstance().trackAction("DELETE");
    }

}
