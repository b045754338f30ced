/*
 * Tracks the driver home screen. Navigation taps go through trackActionWithState with the booking
 * id as state, while card and route selections go through trackAction with a string map. The card
 * map is built by buildBookingMap from the booking and stored profile data, and close and openEdit
 * send bare actions.
 */
package com.solrazo.passenger.analytics.hitchdriver;

import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.HitchUserStorage;

import java.util.HashMap;
import java.util.Map;

public class HitchDriverHomeAnalytics {

    /**
     * Flattens a booking into eight string entries. The fare, both distances and the stored ride
     * total pass through String.valueOf, while the rest are put in as the getters return them. The
     * booking must not be null.
     */
    private static Map<String, String> buildBookingMap(HitchBooking booking) {
        Map<String, String> data = new HashMap<>();
        data.put("PAYMENT_METHOD", booking.getBookingPaymentType());
        data.put("PAX_GENDER", booking.getPassengerGender());
        data.put("FARE_SIGNATURE", String.valueOf(booking.getBookingFare()));
        data.put("PAX_PROFILE_PICTURE_IS_PRESENT", booking.getPassengerAvatar());
        data.put("NOTES_TEXT", booking.getNotes());
        data.put("DISTANCE_FROM_PICKUP", String.valueOf(booking.getPickUpDistance()));
        data.put("DISTANCE_FROM_DROPOFF", String.valueOf(booking.getDropOffDistance()));
        data.put("TOTAL_GRABHITCH_RIDES_DONE",
                String.valueOf(HitchDriverProfileStorage.getInstance().getTotalRides()));

        return data;
    }

    public static void openMenu(String bookingId) {
        AnalyticsManager.getInstance().trackActionWithState("MENU", bookingId, null);
    }

    public static void openCreateRoute(String bookingId) {
        AnalyticsManager.getInstance().trackActionWithState("CREATE_ROUTE", bookingId, null);
    }

    public static void confirmed(String bookingId) {
        AnalyticsManager.getInstance().trackActionWithState("CONFIRMED", bookingId, null);
    }

    public static void quickHitch(String bookingId) {
        Map<String, String> info = new HashMap<>();
        // The flag is read from HitchUserStorage when the tap happens and is sent as "true" or
        // "false".
        info.put("IS_TIP_SHOWN", String.valueOf(HitchUserStorage.getInstance().isQuickHitchGuideClosed()));
        AnalyticsManager.getInstance().trackActionWithState("QUICK_HITCH", bookingId, info);
    }

    public static void openMyRoute(String bookingId) {
        AnalyticsManager.getInstance().trackActionWithState("MY_ROUTE", bookingId, null);
    }

    public static void selectedCard(HitchBooking booking) {
        Map<String, String> data = buildBookingMap(booking);
        AnalyticsManager.getInstance().trackAction("SELECTED_CARD", data);
    }

    public static void close() {
        AnalyticsManager.getInstance().trackAction("CLOSE");
    }

    /**
     * Both numbers are sent as given, so passing 5 and 2 sends TOTAL_ROUTES "5" and ROUTE_ORDER
     * "2". The method does not check that the order lies within the total.
     */
    public static void selectedRoutes(int totalRoutes, int currentRoute) {
        Map<String, String> data = new HashMap<>();
        data.put("TOTAL_ROUTES", String.valueOf(totalRoutes));
        data.put("ROUTE_ORDER", String.valueOf(currentRoute));

        AnalyticsManager.getInstance().trackAction("SELECTED_ROUTES", data);
    }

    public static void openEdit() {
        AnalyticsManager.getInstance().trackAction("EDIT");
    }

}
