/*
 * Reports wallet-screen taps to the AnalyticsManager singleton, each as one fixed action name.
 */
package com.solrazo.passenger.analytics.grabpay;

import com.solrazo.passenger.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.Map;

public class GrabPayAnalytics {

    public static void viewCardType() {
        AnalyticsManager.getInstance().trackAction("CARD_TYPE");
    }

    public static void addPaymentMethods() {
        AnalyticsManager.getInstance().trackAction("ADD_PAYMENT_METHODS");
    }

    public static void viewGrabRewards() {
        AnalyticsManager.getInstance().trackAction("GRABREWARDS");
    }

    /**
     * The payment method is fixed to "Credit" rather than taken from a parameter, so every detail
     * check is recorded under that value.
     */
    public static void checkDetail() {
        Map<String, String> data = new HashMap<>();
        data.put("PAYMENT_METHOD", "Credit");
        AnalyticsManager.getInstance().trackAction("CHECK_DETAIL", data);
    }

}
