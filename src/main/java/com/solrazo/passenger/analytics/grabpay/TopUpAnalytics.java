/*
 * Tracks the top-up flow: the chosen amount, the submitted request with its details, and success.
 * Success alone goes through trackEvent instead of trackAction.
 */
package com.solrazo.passenger.analytics.grabpay;

import android.text.TextUtils;

import com.solrazo.passenger.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.Map;

public class TopUpAnalytics {

    public static void selectTopUpValue(String selection) {
        Map<String, String> data = new HashMap<>();
        // TextUtils.isEmpty treats both null and "" as empty, so a null selection is sent as ""
        // rather than null.
        data.put("SELECTION", TextUtils.isEmpty(selection)? "" : selection);
        AnalyticsManager.getInstance().trackAction("TOP_UP_VALUE", data);
    }

    public static void submitTopUp(boolean isDefaultTopUp, float value,
                                   String paymentMethod, boolean isGrabPay) {
        Map<String, String> data = new HashMap<>();
        data.put("IS_DEFAULT", String.valueOf(isDefaultTopUp));
        // String.valueOf on a float gives its decimal form, so 10f is sent as "10.0".
        data.put("TOP_UP_VALUE", String.valueOf(value));
        data.put("PAYMENT_METHOD", paymentMethod);
        data.put("IS_GRABPAY", String.valueOf(isGrabPay));
        AnalyticsManager.getInstance().trackAction("SUBMIT", data);
    }

    public static void trackTopUpSuccess() {
        AnalyticsManager.getInstance().trackEvent("TOPUP_SUCCESS");
    }

}
