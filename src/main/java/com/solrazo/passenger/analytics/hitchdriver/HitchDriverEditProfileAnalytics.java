/*
 * Records which profile field the driver starts editing (name, phone number or email) as one bare
 * action per field.
 */
package com.solrazo.passenger.analytics.hitchdriver;

import com.solrazo.passenger.analytics.AnalyticsManager;

public class HitchDriverEditProfileAnalytics {

    public static void editName() {
        AnalyticsManager.getInstance().trackAction("NAME");
    }

    public static void editPhoneNumber() {
        AnalyticsManager.getInstance().trackAction("PHONE_NUMBER");
    }

    public static void editEmail() {
        AnalyticsManager.getInstance().trackAction("EMAIL");
    }

}
