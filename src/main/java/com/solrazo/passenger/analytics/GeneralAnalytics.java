package com.solrazo.passenger.analytics;

import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.solrazo.passenger.utils.JWTUtils;
import com.leanplum.Leanplum;

public class GeneralAnalytics {

    private static final String TAG = GeneralAnalytics.class.getSimpleName();
    private static String currentState = "";

    /**
     * Callers pass the screen's state name. It is forwarded to AnalyticsManager as the current
     * state only when it differs from the cached one. A null name is ignored and the cached one
     * kept.
     */
    public static void setState(String state) {
        if (state != null && !GeneralAnalytics.currentState.equals(state)) {
            GeneralAnalytics.currentState = state;
            AnalyticsManager.getInstance().setLeanplumState(state);
        }
    }

    /**
     * Enters the state even when it is the cached one, as a dialog closing returns to the screen's
     * state. A null name is ignored.
     */
    public static void trackState(String state) {
        if (state != null) {
            GeneralAnalytics.currentState = state;
            AnalyticsManager.getInstance().setLeanplumState(state);
        }
    }
    
    /**
     * A null token does nothing, and a user id is passed on only when it is non-empty. The static
     * currentState cache is not updated here.
     */
    public static void setUserIdFromToken(String token) {
        if (token != null) {
            String userId = JWTUtils.decodePayload(token).getUserId();
            if (!TextUtils.isEmpty(userId)) {
                Leanplum.setUserId(userId);
                Leanplum.forceContentUpdate();
                AppsFlyerLib.getInstance().setCustomerUserId(userId);
            }
        }
    }

    public static void trackYes() {
        AnalyticsManager.getInstance().trackAction("YES", null);
    }

    public static void trackNo() {
        AnalyticsManager.getInstance().trackAction("NO", null);
    }

    public static void trackOk() {
        AnalyticsManager.getInstance().trackAction("OK", null);
    }

    public static void trackCancel() {
        AnalyticsManager.getInstance().trackAction("CANCEL", null);
    }

    public static void trackBack() {
        AnalyticsManager.getInstance().trackAction("BACK", null);
    }

    public static void trackSave() {
        AnalyticsManager.getInstance().trackAction("SAVE", null);
    }

    public static void trackSubmit() {
        AnalyticsManager.getInstance().trackAction("SUBMIT", null);
    }

    public static void trackClose() { AnalyticsManager.getInstance().trackAction("CLOSE", null); }

    public static void trackBackButton() { AnalyticsManager.getInstance().trackAction("BACK", null); }

    public static void trackBookingsDetails() { AnalyticsManager.getInstance().trackAction("BOOKINGS_DETAILS", null); }
}
