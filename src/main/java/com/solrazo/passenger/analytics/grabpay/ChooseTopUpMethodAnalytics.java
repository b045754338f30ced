/*
 * Reports the chosen top-up method as a "PAYMENT_METHOD" action that carries the method string as
 * given and the GrabPay flag rendered as "true" or "false".
 */
package com.solrazo.passenger.analytics.grabpay;

import com.solrazo.passenger.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.Map;

public class ChooseTopUpMethodAnalytics {

    public static void selectTopUpMethod(String paymentMethod, boolean isGrabPay) {
        Map<String, String> data = new HashMap<>();
        data.put("PAYMENT_METHOD", paymentMethod);
        data.put("IS_GRABPAY", String.valueOf(isGrabPay));
        AnalyticsManager.getInstance().trackAction("PAYMENT_METHOD", data);
    }

}
