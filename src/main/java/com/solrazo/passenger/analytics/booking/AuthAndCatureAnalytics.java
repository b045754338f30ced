package com.solrazo.passenger.analytics.booking;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.analytics.Params;
import com.solrazo.passenger.model.Booking;

/**
 * Tracks one auth-and-capture failure session. The params are fixed at construction and reused for
 * every event. The failure label changes from first to subsequent after the first trackRetrySelected.
 */
public class AuthAndCatureAnalytics {
    private String authFailureEvent = "AUTH_CAP_FIRST_FAILURE";
    private Params params;
    /**
     * booking and its pick-up must be non-null, or the constructor throws before any event can
     * fire.
     */
    public AuthAndCatureAnalytics(String uuid, Booking booking) {
        //noinspection ConstantConditions
        params = new Params()
                .withParam("PASSENGER_ID", uuid)
                .withParam("CITY_ID", booking.getPickUp().getCityCode())
                .withParam("ESTIMATED_FARE_LOWER_BOUND", booking.getActualLowerFare())
                .withParam("ESTIMATED_FARE_UPPER_BOUND", booking.getActualUpperFare());
    }

    public void trackRetrySelected () {
        AnalyticsManager
            .getInstance()
            .trackEvent("TRY_AGAIN", authFailureEvent, params);
        //next time will be subsequent failure
        authFailureEvent = "AUTH_CAP_SUBSEQUENT_FAILURE";
    }

    public void trackOfflineSelected () {
        AnalyticsManager.getInstance().trackEvent("TRY_AGAIN", "AUTH_CAP_CASHONLY", params);
    }

    public void trackChangePaymentSelected () {
        // Reports the current failure label, so a call made after trackRetrySelected is reported as a
        // subsequent failure.
        AnalyticsManager.getInstance().trackEvent("PAYMENT_OPTIONS", authFailureEvent, params);
    }

    public void trackTopUpSelected() {
        AnalyticsManager.getInstance().trackEvent("PAYMENT_OPTIONS", "AUTH_CAP_CREDIT_FAILURE", params);
    }

    public void trackDismissed (boolean isInCreditCardFlow) {
        // In the credit card flow the label is always the credit failure one, whatever the retry
        // count.
        AnalyticsManager.getInstance().trackEvent("CANCEL", isInCreditCardFlow ? "AUTH_CAP_CREDIT_FAILURE" : authFailureEvent, params);
    }
}
