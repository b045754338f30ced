/*
 * Reports booking-screen interactions to the AnalyticsManager singleton. Each public method builds
 * a fresh String-to-String map and passes it with an event name and the caller's screen name.
 * Event names such as DEFAULT, CONFIRM, CLOSE and CANCEL are reused by several methods, so the
 * screen name and the keys in the map are what tell those events apart. trackDefaultBooking and
 * trackBook share buildBookingParams, and that method and the pickup and drop-off click methods
 * use buildAutofilledFields to pack the prefilled addresses and service into one JSON string.
 * Booleans and numbers are sent as their string forms.
 */
package com.solrazo.passenger.analytics.booking;

import com.google.android.gms.maps.GoogleMap;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.MultiPoi;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.model.TaxiType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Events fired on or in the booking screen
 */
public class BookingAnalytics {
    /**
     * Track event when user presses close icon
     * @param screenName the screen on which the button is pressed
     */
    public static void trackClose(String screenName) {
        AnalyticsManager.getInstance().trackEvent("CLOSE", screenName, null);
    }


    /**
     * Track event when user presses on menu button
     * @param screenName the screen on which the button is pressed
     */
    public static void trackMenuOpened(String screenName) {
        AnalyticsManager.getInstance().trackEvent("MENU_OPENED", screenName, null);
    }

    public static void trackPaymentWidget(String screenName) {
        AnalyticsManager.getInstance().trackEvent("PAYMENT_WIDGET", screenName, null);
    }

    public static void trackNotesWidget(String screenName) {
        AnalyticsManager.getInstance().trackEvent("NOTES_WIDGET", screenName, null);
    }

    /**
     * The notes text goes out as given, and a null notes value is stored in the map as null, which
     * HashMap accepts.
     */
    public static void trackNotesConfirmed(String screenName, String notes) {
        final Map<String, String> params = new HashMap<>();
        params.put("NOTES_TEXT", notes);
        AnalyticsManager.getInstance().trackEvent("CONFIRM", screenName, params);
    }

    /**
     * Uses the same NOTES_TEXT key as trackNotesConfirmed, so only the CANCEL event name marks a
     * dismissal.
     */
    public static void trackNotesDismissed(String screenName, String notes) {
        final Map<String, String> params = new HashMap<>();
        params.put("NOTES_TEXT", notes);
        AnalyticsManager.getInstance().trackEvent("CANCEL", screenName, params);
    }

    /**
     * booking must be non-null, and its expense tag and code are read as they stand at the moment
     * of the call.
     */
    public static void trackTagWidget(String screenName, Booking booking) {

        final Map<String, String> params = new HashMap<>();
        params.put("TRIP_TAG", booking.getExpenseTag());
        params.put("TRIP_CODE_TEXT", booking.getExpenseCode());
        AnalyticsManager.getInstance().trackEvent("TAG_WIDGET", screenName, params);
    }

    /**
     * The chosen text goes under the TAG_WIDGET key of a TRIP_TAG event, the reverse of the
     * pairing in trackTagWidget.
     */
    public static void trackTagSelection(String screenName, String text) {
        final Map<String, String> params = new HashMap<>();
        params.put("TAG_WIDGET", text);
        AnalyticsManager.getInstance().trackEvent("TRIP_TAG", screenName, params);
    }

    public static void trackSendReceiptToConcur(String screenName, boolean sendReceiptToConcur) {
        final Map<String, String> params = new HashMap<>();
        // Concatenating with an empty string turns the flag into "true" or "false", the same text
        // String.valueOf gives in the other methods.
        params.put("SEND_RECIEPT_TO_CONCUR", sendReceiptToConcur + "");
        AnalyticsManager.getInstance().trackEvent("SEND_RECIEPT_TO_CONCUR", screenName, params);
    }

    public static void trackPromoCodeWidget(String screenName) {
        AnalyticsManager.getInstance().trackEvent("PROMO_CODE_WIDGET", screenName, null);
    }

    /**
     * IS_PROMO_VALID carries the outcome as "true" or "false" next to the code that was checked,
     * all under the generic VALID event.
     */
    public static void trackPromoValid(String screenName, String text, boolean isPromoValid) {
        final Map<String, String> params = new HashMap<>();
        params.put("PROMO_CODE", text);
        params.put("IS_PROMO_VALID", String.valueOf(isPromoValid));
        AnalyticsManager.getInstance().trackEvent("VALID", screenName, params);
    }

    /**
     * CONFIRM is also sent by trackNotesConfirmed, and here the PROMO_CODE key is what marks the
     * event as a promo confirmation.
     */
    public static void trackConfirmPromo(String screenName, String text) {
        final Map<String, String> params = new HashMap<>();
        params.put("PROMO_CODE", text);
        AnalyticsManager.getInstance().trackEvent("CONFIRM", screenName, params);
    }

    /**
     * CANCEL is shared with trackNotesDismissed and trackCancel, and only the PROMO_CODE key
     * distinguishes this one.
     */
    public static void trackCancelPromo(String screenName, String text) {
        final Map<String, String> params = new HashMap<>();
        params.put("PROMO_CODE", text);
        AnalyticsManager.getInstance().trackEvent("CANCEL", screenName, params);
    }

    public static void trackScheduleWidget(String screenName) { AnalyticsManager.getInstance().trackEvent("SCHEDULE_WIDGET", screenName, null); }

    public static void trackDriveWidget(String screenName){ AnalyticsManager.getInstance().trackEvent("DRIVE_WIDGET", screenName, null); }

    public static void trackMoreWidget(String screenName) {
        AnalyticsManager.getInstance().trackEvent("MORE_WIDGET", screenName, null);
    }

    public static void trackMyLocationClick(String screenName) {
        AnalyticsManager.getInstance().trackEvent("MY_LOCATION", screenName, null);
    }

    /**
     * Sends DEFAULT with the full booking map from buildBookingParams plus map state. map may be
     * null.
     */
    public static void trackDefaultBooking(String screenName, Booking booking, boolean isSurgeDisplayed, List<TaxiType> taxiTypeList, String campaignID, String sourceID, PointOfInterest pickUp, PointOfInterest dropOff, TaxiType bookingIntentTaxiType, GoogleMap map) {
        Map<String, String> params = BookingAnalytics.buildBookingParams(booking, isSurgeDisplayed, taxiTypeList, campaignID, sourceID, pickUp, dropOff, bookingIntentTaxiType);
        // The zoom stays 0.0 when there is no map or no camera position, so MAP_ZOOM_FACTOR is
        // always present.
        double zoomFactor = 0.0D;
        if(map != null && map.getCameraPosition() != null) {
            zoomFactor = map.getCameraPosition().zoom;
        }

        // The double is appended as text, so a camera zoom of 15.5 is sent as "15.5" and a missing
        // map as "0.0".
        params.put("MAP_ZOOM_FACTOR", zoomFactor + "");
        List<Object> taxiAssets = new ArrayList<>();
        params.put("NO_OF_DISPLAYED_CAR", taxiAssets.size()+"");
        AnalyticsManager.getInstance().trackEvent("DEFAULT", screenName, params);
    }
    /**
     * Sends the same map as trackDefaultBooking, but without the zoom or car-count keys, under
     * BOOK.
     */
    public static void trackBook(String screenName, Booking booking, boolean isSurgeDisplayed, List<TaxiType> taxiTypeList, String campaignID,String sourceID ,PointOfInterest pickUp, PointOfInterest dropOff, TaxiType bookingIntentTaxiType) {
        AnalyticsManager.getInstance().trackEvent("BOOK", screenName, BookingAnalytics.buildBookingParams(booking, isSurgeDisplayed, taxiTypeList, campaignID, sourceID, pickUp, dropOff, bookingIntentTaxiType));
    }

    /**
     * booking and taxiTypeList must be non-null, and booking.getMultiDropOff() is dereferenced for
     * both drop-off checks.
     */
    private static Map<String, String> buildBookingParams(Booking booking, boolean isSurgeDisplayed, List<TaxiType> taxiTypeList, String campaignID, String sourceID, PointOfInterest pickUp, PointOfInterest dropOff, TaxiType bookingIntentTaxiType) {
        final Map<String, String> params = new HashMap<>();
        params.put("AUTOFILLED_FIELDS", BookingAnalytics.buildAutofilledFields(pickUp,dropOff,bookingIntentTaxiType));
        params.put("IS_SURGE_DISPLAYED", String.valueOf(isSurgeDisplayed));

        //pickup
        if (pickUp != null) {
            // Pickup keys are added only when a pickup is given. When it is absent they are left
            // out rather than sent empty.
            params.put("PICKUP_ADDRESS", pickUp.getAddress());
            params.put("PICKUP_POI_ID", pickUp.getUid());
            params.put("PICKUP_POI_UUID", pickUp.getPoiServiceUuid());
            params.put("PICKUP_POI_SEARCH_RANK", String.valueOf(pickUp.getRank()));
            params.put("PICKUP_POI_ENDPOINT", pickUp.getApi());
        }

        // dropoff
        if(booking.getMultiDropOff().getPoi(0)!=null) {
            // The drop-off fields come from the booking's own drop-off list, not from the dropOff
            // argument, which only feeds AUTOFILLED_FIELDS.
            PointOfInterest dropOff1 = booking.getMultiDropOff().getPoi(0);
            params.put("DROPOFF_ADDRESS", dropOff1.getAddress());
            params.put("DROPOFF_POI_ID", dropOff1.getUid());
            params.put("DROPOFF_POI_UUID", dropOff1.getPoiServiceUuid());
            params.put("DROPOFF_POI_SEARCH_RANK", String.valueOf(dropOff1.getRank()));
            params.put("DROPOFF_POI_ENDPOINT", dropOff1.getApi());
        }
        // dropoff 2
        if(booking.getMultiDropOff().getPoi(1)!=null) {
            // Second-stop fields use the DROPOFF_2_ prefix and are added only when getPoi(1)
            // returns a non-null entry.
            PointOfInterest dropOff2 = booking.getMultiDropOff().getPoi(1);
            params.put("DROPOFF_2_ADDRESS", dropOff2.getAddress());
            params.put("DROPOFF_2_POI_ID", dropOff2.getUid());
            params.put("DROPOFF_2_POI_UUID", dropOff2.getPoiServiceUuid());
            params.put("DROPOFF_2_POI_SEARCH_RANK", String.valueOf(dropOff2.getRank()));
            params.put("DROPOFF_2_POI_ENDPOINT", dropOff2.getApi());
        }

        //service
        params.put("SERVICE_ID", booking.getTaxiTypeId());
        // The position stays -1 when no listed service matches the booked id, which also covers an
        // empty list.
        int bookedServiceIndex = -1;
        String quantity = "";
        // One pass builds the bracketed id list and finds the booked position. For ids A, B and C
        // with B booked, SERVICES_DISPLAYED is "[A][B][C]" and SERVICE_POSITION is "1".
        for (TaxiType taxiType : taxiTypeList) {
            quantity += "["+taxiType.getId()+"]";
            String taxiTypeId = taxiType.getId();
            String bookedTaxiId = booking.getTaxiTypeId();
            // Each listed id must be non-null because equals is called on it. A null booked id
            // simply never matches, leaving the position at -1.
            if (taxiTypeId.equals(bookedTaxiId)) {
                bookedServiceIndex = taxiTypeList.indexOf(taxiType);
            }
        }
        params.put("SERVICE_POSITION", String.valueOf(bookedServiceIndex));
        params.put("SERVICES_DISPLAYED", quantity);

        // Deep-link ids and booking fields may be null and are kept as null values in the map.
        params.put("DEEPLINK_CAMPAIGN_ID", campaignID);
        params.put("DEEPLINK_SOURCE_ID", sourceID);
        params.put("PAYMENT_TYPE", booking.getPaymentType());
        params.put("NOTES_TEXT", booking.getNotes());
        params.put("PROMO_CODE", booking.getPromoCode());
        params.put("TRIP_TAG", booking.getExpenseTag());
        params.put("TRIP_CODE_TEXT", booking.getExpenseCode());
        params.put("TRIP_DESCRIPTION_TEXT", booking.getExpenseDescription());
        params.put("FARE_SIGNATURE", booking.getFareSignature());
        params.put("IS_REWARD_VALID", String.valueOf(booking.hasReward()));
        return params;
    }

    /**
     * The click sends only the pickup id, next to the full autofill snapshot. The dropOff argument
     * affects only AUTOFILLED_FIELDS.
     */
    public static void trackPickUpClick(String screenName, PointOfInterest pickUp, PointOfInterest dropOff, TaxiType bookingIntentTaxiType) {
        final Map<String, String> params = new HashMap<>();
        params.put("AUTOFILLED_FIELDS", BookingAnalytics.buildAutofilledFields(pickUp, dropOff, bookingIntentTaxiType));
        if(pickUp !=null) {
            params.put("PICKUP_POI_ID", pickUp.getUid());
        }
        AnalyticsManager.getInstance().trackEvent("PICKUP_ADDRESS", screenName, params);
    }
    /**
     * Mirrors trackPickUpClick: only the drop-off id is sent, and the pickup only feeds
     * AUTOFILLED_FIELDS.
     */
    public static void trackDropOffClick(String screenName, PointOfInterest pickUp, PointOfInterest dropOff, TaxiType bookingIntentTaxiType) {
        final Map<String, String> params = new HashMap<>();
        params.put("AUTOFILLED_FIELDS", BookingAnalytics.buildAutofilledFields(pickUp, dropOff, bookingIntentTaxiType));
        if(dropOff !=null) {
            params.put("DROPOFF_POI_ID", dropOff.getUid());
        }
        AnalyticsManager.getInstance().trackEvent("DROPOFF_ADDRESS", screenName, params);
    }
    /**
     * dropOffs must be non-null. Its first entry is used as the autofilled drop-off, and
     * DROPOFF_2_POI_ID is added only when the list holds more than one entry.
     */
    public static void trackSecondDropOffClick(String screenName, PointOfInterest pickUp, MultiPoi dropOffs, TaxiType bookingIntentTaxiType) {
        final Map<String, String> params = new HashMap<>();
        params.put("AUTOFILLED_FIELDS", BookingAnalytics.buildAutofilledFields(pickUp, dropOffs.getPoi(0), bookingIntentTaxiType));
        if(dropOffs.dropOffs().size() > 1) {
            params.put("DROPOFF_2_POI_ID", dropOffs.getPoi(1).getUid());
        }
        AnalyticsManager.getInstance().trackEvent("DROPOFF_2_ADDRESS", screenName, params);
    }

    public static void trackAddDropOffClick(String screenName) {
        AnalyticsManager.getInstance().trackEvent("ADD_SECOND_DROPOFF", screenName, null);
    }

    public static void trackSwitchDropOffClick(String screenName) {
        AnalyticsManager.getInstance().trackEvent("SWITCH_FIRST_DROPOFF", screenName, null);
    }

    /**
     * Builds a JSON object with only the non-null fields. A pickup alone gives an object with just
     * PICKUP_ADDRESS, and nothing set gives "{}".
     */
    private static String buildAutofilledFields(PointOfInterest pickUp, PointOfInterest dropOff, TaxiType bookingIntentTaxiType) {
        JSONObject result = new JSONObject();
        try {
            if (pickUp != null) {
                result.put("PICKUP_ADDRESS", pickUp.getAddress());
            }
            if (dropOff != null) {
                result.put("DROPOFF_ADDRESS", dropOff.getAddress());
            }
            if (bookingIntentTaxiType != null) {
                result.put("TAXI_TYPE_ID_SELECTED", bookingIntentTaxiType.getId());
            }
        } catch (JSONException e) {
            // A JSONException is only printed, and whatever fields were added before it are still
            // returned.
            e.printStackTrace();
        }
        String autofilled = result.toString();

        return autofilled;
    }

    public static void trackInviteFriends(String screenName) {
        AnalyticsManager.getInstance().trackEvent("INVITE_FRIENDS", screenName, null);
    }

    /**
     * No screen name is passed because the event goes through trackEventWithoutSource. It carries
     * the chosen id and the same bracketed list as buildBookingParams, but no position.
     */
    public static void trackServiceSelected(String taxiTypeId, List<TaxiType> taxiTypeList) {
        final Map<String, String> params = new HashMap<>();
        params.put("SERVICE_ID", taxiTypeId);
        String quantity = "";
        for (TaxiType taxiType : taxiTypeList) {
            quantity += "["+taxiType.getId()+"]";
        }
        params.put("SERVICES_DISPLAYED", quantity);

        AnalyticsManager.getInstance().trackEventWithoutSource("SERVICE_SELECTED", params);
    }

    /**
     * Builds the same map as trackServiceSelected, but the event is tied to the given screen.
     */
    public static void trackServiceTypesInformation(String screenName, String taxiTypeId, List<TaxiType> taxiTypeList) {
        final Map<String, String> params = new HashMap<>();
        params.put("SERVICE_ID", taxiTypeId);
        String quantity = "";
        for (TaxiType taxiType : taxiTypeList) {
            quantity += "["+taxiType.getId()+"]";
        }
        params.put("SERVICES_DISPLAYED", quantity);

        AnalyticsManager.getInstance().trackEvent("SERVICE_TYPES_INFORMATION", screenName, params);
    }

    /**
     * Sent as DEFAULT, like trackDefaultBooking and trackFlashBookingShown. Only the screen name
     * and this smaller key set tell these events apart.
     */
    public static void trackServiceNotFoundShown(String screenName, String fareSignature, boolean isSurgeDisplayed) {
        final Map<String, String> params = new HashMap<>();
        params.put("FARE_SIGNATURE", fareSignature);
        params.put("IS_SURGE_DISPLAYED", isSurgeDisplayed+"");
        AnalyticsManager.getInstance().trackEvent("DEFAULT", screenName, params);
    }

    /**
     * Shares FARE_SIGNATURE and IS_SURGE_DISPLAYED with the other service-not-found and
     * flash-booking methods, and only the event name differs.
     */
    public static void trackAlternativeServiceClicked(String screenName, String fareSignature, boolean isSurgeDisplayed) {
        final Map<String, String> params = new HashMap<>();
        params.put("FARE_SIGNATURE", fareSignature);
        params.put("IS_SURGE_DISPLAYED", isSurgeDisplayed+"");
        AnalyticsManager.getInstance().trackEvent("TRY_BOTH_VEHICLE", screenName, params);
    }

    public static void trackRetryServiceClicked(String screenName, String fareSignature, boolean isSurgeDisplayed) {
        final Map<String, String> params = new HashMap<>();
        params.put("FARE_SIGNATURE", fareSignature);
        params.put("IS_SURGE_DISPLAYED", isSurgeDisplayed+"");
        AnalyticsManager.getInstance().trackEvent("TRY_SAME_VEHICLE", screenName, params);
    }

    /**
     * The CLOSE event here carries the fare keys, while trackClose sends the same event name with
     * no params.
     */
    public static void trackServiceNotFoundCancelled(String screenName, String fareSignature, boolean isSurgeDisplayed) {
        final Map<String, String> params = new HashMap<>();
        params.put("FARE_SIGNATURE", fareSignature);
        params.put("IS_SURGE_DISPLAYED", isSurgeDisplayed+"");
        AnalyticsManager.getInstance().trackEvent("CLOSE", screenName, params);
    }

    public static void trackDriverNotFoundRetryClicked(String screenName) {
        AnalyticsManager.getInstance().trackEvent("BACK_TO_BOOKING_SCREEN", screenName, null);
    }

    /**
     * Another DEFAULT sender with the fare signature and surge keys, matching
     * trackServiceNotFoundShown field for field.
     */
    public static void trackFlashBookingShown(String screenName, String fareSignature, boolean isSurgeDisplayed) {
        final Map<String, String> params = new HashMap<>();
        params.put("FARE_SIGNATURE", fareSignature);
        params.put("IS_SURGE_DISPLAYED", isSurgeDisplayed+"");
        AnalyticsManager.getInstance().trackEvent("DEFAULT", screenName, params);
    }

    public static void trackFlashBookingBookNow(String screenName, String fareSignature, boolean isSurgeDisplayed) {
        final Map<String, String> params = new HashMap<>();
        params.put("FARE_SIGNATURE", fareSignature);
        params.put("IS_SURGE_DISPLAYED", isSurgeDisplayed+"");
        AnalyticsManager.getInstance().trackEvent("BOOK_NOW", screenName, params);
    }

    public static void trackFlashBookingDismissed(String screenName, String fareSignature, boolean isSurgeDisplayed) {
        final Map<String, String> params = new HashMap<>();
        params.put("FARE_SIGNATURE", fareSignature);
        params.put("IS_SURGE_DISPLAYED", isSurgeDisplayed+"");
        AnalyticsManager.getInstance().trackEvent("CLOSE_ILIF", screenName, params);
    }

    public static void trackCancel(String screenName) {
        AnalyticsManager.getInstance().trackEvent("CANCEL", screenName, null);
    }

    /**
     * Sends DEFAULT with only the fare signature, a different key set from the other DEFAULT
     * senders.
     */
    public static void trackDefaultSignature(String screenName, String fareSignature) {
        final Map<String, String> params = new HashMap<>();
        params.put("FARE_SIGNATURE", fareSignature);
        AnalyticsManager.getInstance().trackEvent("DEFAULT", screenName, params);
    }

    /**
     * CONFIRM is also sent by the notes and promo methods. Here the map carries only
     * FARE_SIGNATURE.
     */
    public static void sendClickConfirmBookingDialog(String screenName, String fareSignature) {
        final Map<String, String> params = new HashMap<>();
        params.put("FARE_SIGNATURE", fareSignature);
        AnalyticsManager.getInstance().trackEvent("CONFIRM", screenName, params);
    }

    /**
     * Sends CLOSE with only the fare signature, unlike the service-position and service-not-found
     * CLOSE events.
     */
    public static void sendCloseConfirmBookingDialog(String screenName, String fareSignature) {
        final Map<String, String> params = new HashMap<>();
        params.put("FARE_SIGNATURE", fareSignature);
        AnalyticsManager.getInstance().trackEvent("CLOSE", screenName, params);
    }

    /**
     * The passenger takes the other service the dialog offers, whose id goes as SERVICE_ID.
     */
    public static void sendClickChooseDifferentVehicle(String screenName, String fareSignature, String taxiTypeId) {
        final Map<String, String> params = new HashMap<>();
        params.put("FARE_SIGNATURE", fareSignature);
        params.put("SERVICE_ID", taxiTypeId);
        AnalyticsManager.getInstance().trackEvent("CHOOSE_DIFFERENT_VEHICLE", screenName, params);
    }

    /**
     * The screen showing a booking, sent as its DEFAULT event.
     */
    public static void trackScreenShown(String screenName, String bookingId) {
        final Map<String, String> params = new HashMap<>();
        params.put("BOOKING_ID", bookingId);
        AnalyticsManager.getInstance().trackEvent("DEFAULT", screenName, params);
    }

    /**
     * The position comes from the caller rather than being derived from the list as
     * buildBookingParams does, so it is sent as given even if it differs from taxiTypeId's place
     * in the list.
     */
    public static void trackCloseServicePosition(String screenName, int position, List<TaxiType> taxiTypeList, String taxiTypeId) {
        final Map<String, String> params = new HashMap<>();
        params.put("SERVICE_POSITION", position+"");
        params.put("SERVICE_ID", taxiTypeId);
        String quantity = "";
        for (TaxiType taxiType : taxiTypeList) {
            quantity += "["+taxiType.getId()+"]";
        }
        params.put("SERVICES_DISPLAYED", quantity);

        AnalyticsManager.getInstance().trackEvent("CLOSE", screenName, params);
    }

    /**
     * Sends the same map as trackCloseServicePosition, under OK instead of CLOSE.
     */
    public static void trackOkServicePosition(String screenName, int position, List<TaxiType> taxiTypeList, String taxiTypeId) {
        final Map<String, String> params = new HashMap<>();
        params.put("SERVICE_POSITION", position+"");
        params.put("SERVICE_ID", taxiTypeId);
        String quantity = "";
        for (TaxiType taxiType : taxiTypeList) {
            quantity += "["+taxiType.getId()+"]";
        }
        params.put("SERVICES_DISPLAYED", quantity);

        AnalyticsManager.getInstance().trackEvent("OK", screenName, params);
    }
}
