/*
 * Reports driver-side interactions with candidate bookings. selectCard flattens a HitchBooking,
 * plus the driver's stored ride total, into a string map sent with trackAction. The other methods
 * use trackActionWithState, passing the booking id as state and either null or a one-entry count
 * map.
 */
package com.solrazo.passenger.analytics.hitchdriver;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;

import java.util.HashMap;
import java.util.Map;

public class HitchCandidateAnalytics {

    /**
     * Builds the same eight keys as HitchDriverHomeAnalytics.buildBookingMap. The fare, both
     * distances and the ride total go through String.valueOf, while the other fields are put in as
     * the getters return them. The booking must not be null, because its getters are called
     * directly.
     */
    public static void selectCard(HitchBooking booking) {
        Map<String, String> data = new HashMap<>();
        data.put("PAYMENT_METHOD", booking.getBookingPaymentType());
        data.put("PAX_GENDER", booking.getPassengerGender());
        data.put("FARE_SIGNATURE", String.valueOf(booking.getBookingFare()));
        data.put("PAX_PROFILE_PICTURE_IS_PRESENT", booking.getPassengerAvatar());
        data.put("NOTES_TEXT", booking.getNotes());
        data.put("DISTANCE_FROM_PICKUP", String.valueOf(booking.getPickUpDistance()));
        data.put("DISTANCE_FROM_DROPOFF", String.valueOf(booking.getDropOffDistance()));
        // The ride total is read from HitchDriverProfileStorage at call time, so it comes from the
        // stored profile rather than from the booking.
        data.put("TOTAL_GRABHITCH_RIDES_DONE",
                String.valueOf(HitchDriverProfileStorage.getInstance().getTotalRides()));
        AnalyticsManager.getInstance().trackAction("SELECT_CARD", data);
    }

    public static void acceptedHitcherWidget(String bookingId) {
        AnalyticsManager.getInstance().trackActionWithState("ACCEPTED_X_HITCHER_WIDGET", bookingId, null);
    }

    public static void trackNumberOfSeats(String bookingId, int numberOfSeat) {
        Map<String, String> info = new HashMap<>();
        info.put("NUMBER_OF_SEATS_COUNT", String.valueOf(numberOfSeat));
        AnalyticsManager.getInstance().trackActionWithState("NUMBER_OF_SEATS", bookingId, info);
    }

    public static void smsTipWidget(String bookingId) {
        AnalyticsManager.getInstance().trackActionWithState("SMS_TIP_WIDGET", bookingId, null);
    }

    public static void seeAllConfirmedRides(String bookingId, int number) {
        Map<String, String> info = new HashMap<>();
        info.put("NUMBER_OF_ACCEPTED_HITCHERS_COUNT", String.valueOf(number));
        AnalyticsManager.getInstance().trackActionWithState("SEE_ALL_CONFIRMED_RIDES", bookingId, info);
    }

}
