/*
 * Reports add-card screen interactions to the shared AnalyticsManager singleton as named actions.
 * The three field-timing methods each attach the elapsed value under "TIME_TAKEN", and the rest
 * send only an action name. Every method is static and keeps no state, so callers may invoke them
 * in any order.
 */
package com.solrazo.passenger.analytics.grabpay;

import com.solrazo.passenger.analytics.AnalyticsManager;

import java.util.HashMap;
import java.util.Map;

public class AddCardAnalytics {

    public static void saveCard() {
        AnalyticsManager.getInstance().trackAction("SAVE");
    }

    /**
     * String.valueOf turns the long into its decimal text, so 1500 is sent as "1500"; no unit is
     * applied here, so the caller decides what the number means.
     */
    public static void trackCardNumberEditTime(long timeTaken) {
        Map<String, String> data = new HashMap<>();
        data.put("TIME_TAKEN", String.valueOf(timeTaken));
        AnalyticsManager.getInstance().trackAction("CARD_NUMBER", data);
    }

    /**
     * Same payload shape as trackCardNumberEditTime; only the action name differs.
     */
    public static void trackExpiryDateEditTime(long timeTaken) {
        Map<String, String> data = new HashMap<>();
        data.put("TIME_TAKEN", String.valueOf(timeTaken));
        AnalyticsManager.getInstance().trackAction("EXPIRY", data);
    }

    public static void trackCvvEditTime(long timeTaken) {
        Map<String, String> data = new HashMap<>();
        data.put("TIME_TAKEN", String.valueOf(timeTaken));
        AnalyticsManager.getInstance().trackAction("CVV", data);
    }

    public static void trackPrimarySwitchClicked() {
        AnalyticsManager.getInstance().trackAction("SET_AS_PRIMARY_CARD");
    }

    public static void trackAddCardFailed() {
        AnalyticsManager.getInstance().trackAction("ERROR_MESSAGE");
    }
}
