/*
 * Stores HitchBooking objects as flat rows through the booking content provider, building on the
 * generic insert, delete, batch and query logic of ADAO. toContentValues writes each booking as
 * one row of passenger, booking, route, driver, vehicle and status columns. toBooking reads the
 * same column names back into a new HitchBooking, and fromCursor hands each row to the inherited
 * query loop. The booking code is both the key column and the value taken from each item, so
 * inserting a booking first removes any row with the same code. A single shared instance is
 * reached through getInstance and needs setContext before use.
 */
package com.solrazo.passenger.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.solrazo.passenger.db.providers.HitchBookingContentProvider;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.model.HitchBookingStateEnum;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.utils.LatLngUtils;

import java.util.EnumSet;

public final class HitchBookingDAO extends ADAO<HitchBooking> {

    /**
     * Two groupings of booking states. The sets share no state, so a state belongs to at most one
     * of them.
     */
    private static final EnumSet<HitchBookingStateEnum> terminalStates = EnumSet.of(HitchBookingStateEnum.CANCELLED_PASSENGER, HitchBookingStateEnum.CANCELLED_DRIVER, HitchBookingStateEnum.CANCELLED_OPERATOR, HitchBookingStateEnum.COMPLETED, HitchBookingStateEnum.UNALLOCATED, HitchBookingStateEnum.PAYING);
    private static final EnumSet<HitchBookingStateEnum> activeStates = EnumSet.of(HitchBookingStateEnum.WAITING, HitchBookingStateEnum.PICKING_UP, HitchBookingStateEnum.DROPPING_OFF);

    /**
     * Single shared instance; the private constructor stops other classes from creating more.
     */
    protected static final HitchBookingDAO instance = new HitchBookingDAO();

    private HitchBookingDAO() { }

    public static HitchBookingDAO getInstance() {
        return instance;
    }

    /**
     * Returns null for a null booking, which insertAll leaves out of its batch. Every column name
     * written here must match the one toBooking reads, because getColumnIndexOrThrow throws when a
     * column is missing.
     */
    protected ContentValues toContentValues(HitchBooking item) {
        ContentValues values = null;
        if (item != null) {
            values = new ContentValues();

            // Passenger Details
            values.put("passengerId", item.getPassengerId());
            values.put("passengerPhone", item.getPassengerPhone());
            values.put("passengerCount", item.getPassengerCount());
            values.put("passengerGender", item.getPassengerGender());
            values.put("passengerAvatar", item.getPassengerAvatar());
            values.put("passengerName", item.getPassengerName());
            values.put("passengerRating", item.getPassengerRating());
            values.put("passengerEmail", item.getPassengerEmail());

            // Booking Details
            values.put("paymentTypeId", item.getPaymentTypeId());
            values.put("bookingCode", item.getBookingCode());
            values.put("bookingNotes", item.getBookingNotes());
            values.put("bookingDistance", item.getBookingDistance());
            values.put("bookingFare", item.getBookingFare());
            values.put("bookingCurrencySymbol", item.getBookingCurrencySymbol());
            values.put("bookingTaxiTypeId", item.getBookingTaxiTypeId());
            values.put("bookingPaymentType", item.getBookingPaymentType());

            // Booking Route
            values.put("pickUpTime", item.getPickUpTime());
            values.put("pickUpDistance", item.getPickUpDistance());
            // Pick-up and drop-off columns are written only when that point is present. The
            // coordinates go into one column through formatLatLng, latitude first, and toBooking
            // splits them again with parseLatLng.
            PointOfInterest dropOff = item.getDropOff();
            if (dropOff != null) {
                values.put("dropOffFullAddress", dropOff.getFullAddress());
                values.put("dropOffAddress", dropOff.getAddress());
                values.put("dropOffCity", dropOff.getCity());
                values.put("dropOffId", dropOff.getUid());
                values.put("dropOffLatlong", LatLngUtils.formatLatLng(dropOff.getLatitude(), dropOff.getLongitude()));
            }
            PointOfInterest pickUp = item.getPickUp();
            if (pickUp != null) {
                values.put("pickUpFullAddress", pickUp.getFullAddress());
                values.put("pickUpAddress", pickUp.getAddress());
                values.put("pickUpCity", pickUp.getCity());
                values.put("pickUpId", pickUp.getUid());
                values.put("pickUpLatlong", LatLngUtils.formatLatLng(pickUp.getLatitude(), pickUp.getLongitude()));
            }

            // Driver Details
            values.put("driverId", item.getDriverId());
            values.put("driverName", item.getDriverName());
            values.put("driverPhone", item.getDriverPhone());
            values.put("driverRating", item.getDriverRating());
            values.put("driverEmail", item.getDriverEmail());
            values.put("driverGender", item.getDriverGender());
            values.put("driverAvatar", item.getDriverAvatar());

            // Driver Vehicle Details
            values.put("driverVehiclePlateNumber", item.getDriverVehiclePlateNumber());
            values.put("driverVehicleAvatar", item.getDriverVehicleAvatar());
            values.put("driverVehicleModel", item.getDriverVehicleModel());

            // Booking Status
            if (item.getSameGender()) {
                values.put("sameGender", 1);
            } else {
                values.put("sameGender", 0);
            }
            values.put("rateStatus", item.getRatingState());
            // The status is stored as the enum constant's name, e.g. COMPLETED, and toBooking
            // hands that string back to setBookingStatus.
            values.put("bookingStatus", item.getBookingStatus().name());

        }
        return values;
    }

    /**
     * Builds a fresh HitchBooking from the cursor's current row without moving the cursor, since
     * the query loop in ADAO advances it. A null cursor gives null, which that loop leaves out of
     * the result list.
     */
    protected HitchBooking toBooking(Cursor cursor) {
        HitchBooking item = null;
        if (cursor != null) {
            item = new HitchBooking();

            // Passenger Details
            item.setPassengerId(cursor.getString(cursor.getColumnIndexOrThrow("passengerId")));
            item.setPassengerPhone(cursor.getString(cursor.getColumnIndexOrThrow("passengerPhone")));
            item.setPassengerCount(cursor.getInt(cursor.getColumnIndexOrThrow("passengerCount")));
            item.setPassengerGender(cursor.getString(cursor.getColumnIndexOrThrow("passengerGender")));
            item.setPassengerAvatar(cursor.getString(cursor.getColumnIndexOrThrow("passengerAvatar")));
            item.setPassengerName(cursor.getString(cursor.getColumnIndexOrThrow("passengerName")));
            item.setPassengerRating(cursor.getDouble(cursor.getColumnIndexOrThrow("passengerRating")));
            item.setPassengerEmail(cursor.getString(cursor.getColumnIndexOrThrow("passengerEmail")));

            // Booking Details
            item.setPaymentTypeId(cursor.getString(cursor.getColumnIndexOrThrow("paymentTypeId")));
            item.setBookingCode(cursor.getString(cursor.getColumnIndexOrThrow("bookingCode")));
            item.setBookingNotes(cursor.getString(cursor.getColumnIndexOrThrow("bookingNotes")));
            item.setBookingDistance(cursor.getDouble(cursor.getColumnIndexOrThrow("bookingDistance")));
            item.setBookingFare(cursor.getDouble(cursor.getColumnIndexOrThrow("bookingFare")));
            item.setBookingCurrencySymbol(cursor.getString(cursor.getColumnIndexOrThrow("bookingCurrencySymbol")));
            item.setBookingTaxiTypeId(cursor.getString(cursor.getColumnIndexOrThrow("bookingTaxiTypeId")));
            item.setBookingPaymentType(cursor.getString(cursor.getColumnIndexOrThrow("bookingPaymentType")));

            // Booking Route Details
            item.setPickUpTime(cursor.getLong(cursor.getColumnIndexOrThrow("pickUpTime")));
            item.setPickUpDistance(cursor.getDouble(cursor.getColumnIndexOrThrow("pickUpDistance")));
            // Both points are always rebuilt, even when toContentValues wrote no columns for them.
            // Index 0 of the parsed pair feeds latitude and index 1 feeds longitude, matching the
            // order formatLatLng was given.
            double[] pickupCoordinate = LatLngUtils.parseLatLng(cursor.getString(cursor.getColumnIndexOrThrow("pickUpLatlong")));
            PointOfInterest pickup = PointOfInterest.builder()
                    .setUid(cursor.getString(cursor.getColumnIndexOrThrow("pickUpId")))
                    .setAddress(cursor.getString(cursor.getColumnIndexOrThrow("pickUpAddress")))
                    .setCity(cursor.getString(cursor.getColumnIndexOrThrow("pickUpCity")))
                    .setFullAddress(cursor.getString(cursor.getColumnIndexOrThrow("pickUpFullAddress")))
                    .setLatitude(pickupCoordinate[0]).setLongitude(pickupCoordinate[1])
                    .build();
            item.setPickUp(pickup);
            double[] dropoffCoordinate = LatLngUtils.parseLatLng(cursor.getString(cursor.getColumnIndexOrThrow("dropOffLatlong")));
            PointOfInterest dropoff = PointOfInterest.builder()
                    .setUid(cursor.getString(cursor.getColumnIndexOrThrow("dropOffId")))
                    .setAddress(cursor.getString(cursor.getColumnIndexOrThrow("dropOffAddress")))
                    .setCity(cursor.getString(cursor.getColumnIndexOrThrow("dropOffCity")))
                    .setFullAddress(cursor.getString(cursor.getColumnIndexOrThrow("dropOffFullAddress")))
                    .setLatitude(dropoffCoordinate[0]).setLongitude(dropoffCoordinate[1])
                    .build();
            item.setDropOff(dropoff);

            // Driver Details
            item.setDriverId(cursor.getString(cursor.getColumnIndexOrThrow("driverId")));
            item.setDriverName(cursor.getString(cursor.getColumnIndexOrThrow("driverName")));
            item.setDriverPhone(cursor.getString(cursor.getColumnIndexOrThrow("driverPhone")));
            item.setDriverRating(cursor.getDouble(cursor.getColumnIndexOrThrow("driverRating")));
            item.setDriverEmail(cursor.getString(cursor.getColumnIndexOrThrow("driverEmail")));
            item.setDriverGender(cursor.getString(cursor.getColumnIndexOrThrow("driverGender")));
            item.setDriverAvatar(cursor.getString(cursor.getColumnIndexOrThrow("driverAvatar")));

            // Driver Vehicle Details
            item.setDriverVehiclePlateNumber(cursor.getString(cursor.getColumnIndexOrThrow("driverVehiclePlateNumber")));
            item.setDriverVehicleModel(cursor.getString(cursor.getColumnIndexOrThrow("driverVehicleModel")));
            item.setDriverVehicleAvatar(cursor.getString(cursor.getColumnIndexOrThrow("driverVehicleAvatar")));

            // Booking Status
            item.setBookingStatus(cursor.getString(cursor.getColumnIndexOrThrow("bookingStatus")));
            boolean isSameGender = false;
            // Any non-zero stored value reads as true, not only 1.
            if (cursor.getInt(cursor.getColumnIndexOrThrow("sameGender")) != 0) {
                isSameGender = true;
            }
            item.setSameGender(isSameGender);
            item.setRatingState(cursor.getInt(cursor.getColumnIndexOrThrow("rateStatus")));

        }
        return item;
    }

    protected String getKey(HitchBooking item) {
        // The booking code is the row key. A null or empty code makes the delete that insertItem runs
        // before inserting do nothing, so such rows are never replaced.
        return item.getBookingCode();
    }

    /**
     * Must name the column that getKey's value is compared against, since every delete builds
     * "bookingCode = ?" from it.
     */
    @Override
    protected String getKeyColumn() {
        return "bookingCode";
    }

    /**
     * The URI and the authority both come from HitchBookingContentProvider. applyBatch sends its
     * operations to the authority, while single inserts, deletes and queries use the URI.
     */
    @Override
    protected Uri getContentUri() {
        return HitchBookingContentProvider.getContentUri();
    }

    @Override
    protected String getAuthority() {
        return HitchBookingContentProvider.getAuthority();
    }

    /**
     * Lets ADAO.query turn each row into a booking through toBooking.
     */
    @Override
    protected HitchBooking fromCursor(Cursor cursor) {
        return toBooking(cursor);
    }

}
