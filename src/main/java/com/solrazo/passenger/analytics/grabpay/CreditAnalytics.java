/*
 * Sends credit-screen events to the AnalyticsManager singleton. Methods that take a value wrap it
 * in a one-entry map, under a key ending in "_VALUE" or under "PAYMENT_METHOD" for topUp, and the
 * others send only the action name.
 */
package com.solrazo.passenger.analytics.grabpay;

import com.solrazo.passenger.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.Map;

public class CreditAnalytics {

    /**
     * The string passes through unchanged, with no formatting or empty check, unlike
     * TopUpAnalytics.selectTopUpValue.
     */
    public static void trackBalanceCurrency(String balanceCurrency) {
        Map<String, String> data = new HashMap<>();
        data.put("BALANCE_CURRENCY_VALUE", balanceCurrency);
        AnalyticsManager.getInstance().trackAction("BALANCE_CURRENCY", data);
    }

    public static void trackCreditBalance(String value) {
        Map<String, String> data = new HashMap<>();
        data.put("CREDIT_BALANCE_VALUE", value);
        AnalyticsManager.getInstance().trackAction("CREDIT_BALANCE", data);
    }

    public static void trackExpiryDate(String value) {
        Map<String, String> data = new HashMap<>();
        data.put("EXPIRY_DATE_VALUE", value);
        AnalyticsManager.getInstance().trackAction("EXPIRY_DATE", data);
    }

    public static void viewAllCurrencies() {
        AnalyticsManager.getInstance().trackAction("ALL_CURRENCIES");
    }

    /**
     * Sends the same "SET_AS_PRIMARY" action name as PaymentDetailAnalytics.setAsPrimary.
     */
    public static void setAsPrimary() {
        AnalyticsManager.getInstance().trackAction("SET_AS_PRIMARY");
    }

    public static void topUp(String paymentMethod) {
        Map<String, String> data = new HashMap<>();
        data.put("PAYMENT_METHOD", paymentMethod);
        AnalyticsManager.getInstance().trackAction("TOP_UP", data);
    }

    public static void learnMore() {
        AnalyticsManager.getInstance().trackAction("LEARN_MORE");
    }


}
