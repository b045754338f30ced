package com.solrazo.passenger.analytics.payment;

import com.solrazo.passenger.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Actions on the choose-payment screen, under its current state.
 */
public class ChoosePaymentAnalytics {
    /**
     * paymentType is the card type, or "Cash".
     */
    public static void trackPaymentMethodSelected(String paymentType) {
        Map<String, String> params = new HashMap<>();
        params.put("PAYMENT_TYPE", paymentType);
        AnalyticsManager.getInstance().trackAction("PAYMENT_METHOD", params);
    }

    public static void trackAddPaymentClicked() {
        AnalyticsManager.getInstance().trackAction("ADD_PAYMENT_METHOD");
    }
}
