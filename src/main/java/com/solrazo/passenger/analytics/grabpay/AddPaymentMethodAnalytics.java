/*
 * Records which payment-method option was picked by sending one fixed action name per option, with
 * no payload, to the AnalyticsManager singleton; the four methods are independent and keep no
 * state.
 */
package com.solrazo.passenger.analytics.grabpay;

import com.solrazo.passenger.analytics.AnalyticsManager;

public class AddPaymentMethodAnalytics {

    public static void selectCreditDebitCard() {
        AnalyticsManager.getInstance().trackAction("CREDIT_DEBIT_CARD");
    }

    public static void selectAlipay() {
        AnalyticsManager.getInstance().trackAction("ALIPAY");
    }

    public static void selectMandiri() {
        AnalyticsManager.getInstance().trackAction("MANDIRI");
    }

    public static void selectAndroidPay() {
        AnalyticsManager.getInstance().trackAction("ANDROID_PAY");
    }

}
