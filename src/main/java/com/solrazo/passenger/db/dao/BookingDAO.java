/*
 * Stores Booking objects as rows behind BookingContentProvider and reads them back, as the single
 * shared subclass of ADAO. toContentValues and toObject map each field to a column in both
 * directions, storing booleans as 1 or 0, coordinates as LatLngUtils strings and driver payment
 * methods as Gson JSON. Most queries build a selection and an argument array, then pass them to
 * loadBookingInStates, which puts a status IN clause from one of the state sets in front before
 * calling the inherited convertFromCursorToList. The current and advance queries look back 90
 * minutes from System.currentTimeMillis over dateTime, which toContentValues fills from the pickup
 * time.
 */
package com.solrazo.passenger.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.solrazo.passenger.db.providers.BookingContentProvider;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.BookingStateEnum;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.utils.GsonUtils;
import com.solrazo.passenger.utils.LatLngUtils;
import com.solrazo.passenger.utils.Logger;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class BookingDAO extends ADAO<Booking> {

    /**
     * Finished bookings, meaning the three cancellation states and both completion states;
     * loadHistory, loadGrabFoodHistory, loadFavorites and loadBookingsSince all filter on this
     * set.
     */
    private static final EnumSet<BookingStateEnum> HISTORICAL_BOOKING_STATES = EnumSet.of(
        BookingStateEnum.CANCELLED_PASSENGER, BookingStateEnum.CANCELLED_OPERATOR, BookingStateEnum.CANCELLED_DRIVER,
        BookingStateEnum.COMPLETED, BookingStateEnum.COMPLETED_CUSTOMER
    );

    /**
     * Bookings still in progress, from nomination through drop-off; ADVANCE_AWARDED is not in this
     * set and is matched only by loadAdvancedBookings.
     */
    private static final EnumSet<BookingStateEnum> CURRENT_BOOKING_STATES = EnumSet.of(
        BookingStateEnum.PENDING_NOMINATION, BookingStateEnum.BROADCAST, BookingStateEnum.BIDDING,
        BookingStateEnum.CONFIRMED, BookingStateEnum.AWARDED, BookingStateEnum.PICKING_UP, BookingStateEnum.DROPPING_OFF
    );

    private static final EnumSet<BookingStateEnum> PENDING_ADVANCE_BOOKING_STATES = EnumSet.of(
        BookingStateEnum.ADVANCE_AWARDED
    );

    /**
     * Subset of HISTORICAL_BOOKING_STATES, used by isFirstAllocatedBooking to limit its count to
     * completed rows.
     */
    private static final EnumSet<BookingStateEnum> COMPLETED_BOOKING_STATES = EnumSet.of(
            BookingStateEnum.COMPLETED, BookingStateEnum.COMPLETED_CUSTOMER
    );

    /**
     * Created eagerly when the class loads; the private constructor below keeps this the only
     * instance, and getInstance returns it.
     */
    protected static final BookingDAO INSTANCE = new BookingDAO();

    private BookingDAO() {
        ;
    }

    public static BookingDAO getInstance() {
        return BookingDAO.INSTANCE;
    }

    /**
     * Returns the first row whose bookingId matches, or null when the id is null or empty (no
     * query is run) or no row matches. No status filter is applied, so a booking in any state is
     * found.
     */
    public Booking loadByBookingId(final String bookingId) {
        Booking output = null;
        if (!TextUtils.isEmpty(bookingId)) {
            final String[] sqlWhereArgsExtra = new String[] {
                bookingId
            };
            // No sort order is passed, so if several rows share the id, which of them comes first
            // is not fixed by this code.
            final List<Booking> results = this
                .convertFromCursorToList(
                    new StringBuilder()
                        .append("bookingId")
                        .append(" = ?")
                        .toString(),
                    sqlWhereArgsExtra,
                    null
                );
            if (results != null && results.size() != 0) {
                output = results.get(0);
            }
        }
        return output;
    }

    /**
     * Finished bookings of every deliveryType except 4, newest pickup first; the 4 is written into
     * the SQL text rather than bound, so no extra args are needed.
     */
    public List<Booking> loadHistory() {
        final String sqlWhereExtra = new StringBuilder()
                .append("deliveryType")
                .append(" != ")
                .append(4)
                .toString();
        return this.loadBookingInStates(BookingDAO.HISTORICAL_BOOKING_STATES, sqlWhereExtra, null, "dateTime DESC");
    }

    /**
     * Counterpart of loadHistory: finished bookings whose deliveryType is exactly 4, newest first.
     */
    public List<Booking> loadGrabFoodHistory() {
        final String sqlWhereExtra = new StringBuilder()
                .append("deliveryType")
                .append(" = ")
                .append(4)
                .toString();
        return this.loadBookingInStates(BookingDAO.HISTORICAL_BOOKING_STATES, sqlWhereExtra, null, "dateTime DESC");
    }

    /**
     * Finished bookings whose reservedInt02 is 1, which is the column toContentValues fills from
     * isFavorite; the 1 is bound as the string "1" after the state values.
     */
    public List<Booking> loadFavorites() {
        final String sqlWhereExtra = new StringBuilder()
                .append("reservedInt02")
                .append(" = ?")
                .toString();
        final String[] sqlWhereArgsExtra = new String[] {
                String.valueOf(1)
        };
        return this.loadBookingInStates(BookingDAO.HISTORICAL_BOOKING_STATES, sqlWhereExtra, sqlWhereArgsExtra, "dateTime DESC");
    }

    public List<Booking> loadCurrentBookings() {
        //Only return bookings from the last 90 minutes
        final long oldestCurrentBookingTime = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(90);
        // Only the dateTime bound is a placeholder; the deliveryType test is literal, so the args
        // array needs exactly one entry.
        final String sqlWhereExtra = new StringBuilder()
            .append("dateTime")
            .append(" >= ?")
                .append(" AND ")
                .append("deliveryType")
                .append(" != 4")
            .toString();
        final String[] sqlWhereArgsExtra = new String[] {
            String.valueOf(oldestCurrentBookingTime)
        };

        return this.loadBookingInStates(BookingDAO.CURRENT_BOOKING_STATES, sqlWhereExtra, sqlWhereArgsExtra, "dateTime DESC");
    }

    /**
     * Same 90-minute window, current states and sort as loadCurrentBookings, but limited to
     * deliveryType 4.
     */
    public List<Booking> loadCurrentGrabFoodBookings() {
        //Only return bookings from the last 90 minutes
        final long oldestCurrentBookingTime = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(90);
        final String sqlWhereExtra = new StringBuilder()
                .append("dateTime")
                .append(" >= ?")
                .append(" AND ")
                .append("deliveryType")
                .append(" = 4")
                .toString();
        final String[] sqlWhereArgsExtra = new String[] {
                String.valueOf(oldestCurrentBookingTime)
        };

        return this.loadBookingInStates(BookingDAO.CURRENT_BOOKING_STATES, sqlWhereExtra, sqlWhereArgsExtra, "dateTime DESC");
    }

    /**
     * Finished bookings whose dateTime is at or after timeInMillis (inclusive), newest first;
     * in-progress bookings are not included.
     */
    public List<Booking> loadBookingsSince(final long timeInMillis) {
        final String sqlWhereExtra = new StringBuilder()
            .append("dateTime")
            .append(" >= ?")
            .toString();
        final String[] sqlWhereArgsExtra = new String[] {
            String.valueOf(timeInMillis)
        };

        return this.loadBookingInStates(BookingDAO.HISTORICAL_BOOKING_STATES, sqlWhereExtra, sqlWhereArgsExtra, "dateTime DESC");
    }

    /**
     * Counts passenger-cancelled bookings for which timeInMillis minus dateTime is at most one
     * week; the caller's time is bound to the leading ? and the subtraction happens in SQL.
     */
    public int getCancelledBookingLastWeek(final long timeInMillis) {
        final String sqlWhereExtra = new StringBuilder()
                .append("? - ")
                .append("dateTime")
                .append(" <=  " + (7 * 24 * 3600 * 1000))
                .toString();
        final String[] sqlWhereArgsExtra = new String[] {
                String.valueOf(timeInMillis)
        };

        // The cancelled state's value is bound first and timeInMillis second, matching the order
        // of placeholders in the combined selection; no sort is passed because only the size is
        // used.
        return this.loadBookingInStates(EnumSet.of(
                BookingStateEnum.CANCELLED_PASSENGER), sqlWhereExtra, sqlWhereArgsExtra, null).size();
    }

    /**
     * Loads the most recent booking. If isAdvance is given, returns the most recent booking
     * whose advance flag matches it, or null if there is none.
     */
    public Booking loadLatestBooking(final Boolean isAdvance) {
        Booking output = null;
        // Loads every booking row with no state filter, newest dateTime first; the advance filter
        // below then runs in memory over that whole list.
        final List<Booking> results = this.convertFromCursorToList(null,
            null,
            new StringBuilder()
                .append("dateTime")
                .append(" DESC")
                .toString()
        );
        // A null or empty result leaves output null whatever isAdvance is.
        if (results != null && !results.isEmpty()) {
            if (isAdvance != null) {
                for (final Booking b : results) {
                    // isAdvance is unboxed, so this compares values rather than Boolean
                    // references; because of the DESC order, the first hit is the newest match.
                    if (b.isAdvanceBooking() == isAdvance) {
                        output = b;
                        break;
                    }
                }
            } else {
                output = results.get(0);
            }
        }
        return output;
    }

    /**
     * Newest booking regardless of its advance flag, or null when no booking is stored.
     */
    public Booking loadLatestBooking() {
        return this.loadLatestBooking(null);
    }

    /**
     * Advance bookings still in ADVANCE_AWARDED whose dateTime is strictly after now minus 90
     * minutes, sorted ascending so the earliest pickup comes first.
     */
    public List<Booking> loadAdvancedBookings() {
        final long since = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(90);
        final String sqlWhereExtra = new StringBuilder()
            .append("advance")
            .append(" = ? AND ")
            .append("dateTime")
            .append(" > ?")
            .toString();
        // "1" matches the advance column, which toContentValues writes as 1 for advance bookings;
        // the two values must follow the order of the two placeholders above.
        final String[] sqlWhereArgsExtra = new String[] {
            String.valueOf(1),
            String.valueOf(since)
        };


        List<Booking> advanceBookings =  this.loadBookingInStates(
            BookingDAO.PENDING_ADVANCE_BOOKING_STATES,
            sqlWhereExtra,
            sqlWhereArgsExtra,
            new StringBuilder()
                    .append("dateTime")
                    .append(" ASC")
                    .toString());

        return advanceBookings;
    }

    /**
     * Builds "status IN (?, ?, ...)" with one placeholder per state, then ANDs sqlWhereExtra. The
     * state values are bound first and the extra args after them, because the state placeholders
     * come first in the text. For example, {COMPLETED, COMPLETED_CUSTOMER} with "deliveryType = 4"
     * gives "status IN (?, ?)  AND (deliveryType = 4)" and two args. If states is null, an empty
     * list is returned without querying.
     */
    public List<Booking> loadBookingInStates(final EnumSet<BookingStateEnum> states, final String sqlWhereExtra, final String[] sqlWhereArgsExtra, final String sortOrder) {
        List<Booking> output = new ArrayList<Booking>();
        if (states != null) {
            final StringBuilder whereStatement = new StringBuilder();
            // Emits one placeholder per state: three states give "status IN (?, ?, ?", and the
            // closing parenthesis is added just after.
            for (int i = 0; i < states.size(); i++) {
                if (i == 0) {
                    whereStatement
                        .append("status")
                        .append(" IN (")
                        .append("?");
                } else {
                    whereStatement.append(", ?");
                }
            }
            // With an empty set nothing was appended, so no closing parenthesis is added either.
            if (whereStatement.length() > 0) {
                whereStatement.append(") ");
            }
            final String[] sqlWhereArgs = new String[states.size()];
            {
                int i = 0;
                // EnumSet iterates in enum declaration order; any order would work here, because
                // the IN placeholders are interchangeable.
                for (final BookingStateEnum state : states) {
                    sqlWhereArgs[i] = String.valueOf(state.getValue());
                    i++;
                }
            }
            // The parentheses keep an OR inside the extra clause from escaping the AND;
            // isFirstAllocatedBooking depends on this.
            if (!TextUtils.isEmpty(sqlWhereExtra)) {
                whereStatement
                    .append(" AND (")
                    .append(sqlWhereExtra)
                    .append(")");
            }
            final String[] mergedSqlWhereArgs;
            if (sqlWhereArgsExtra != null && sqlWhereArgsExtra.length > 0) {
                mergedSqlWhereArgs = new String[sqlWhereArgs.length + sqlWhereArgsExtra.length];
                System.arraycopy(sqlWhereArgs, 0, mergedSqlWhereArgs, 0, sqlWhereArgs.length);
                System.arraycopy(sqlWhereArgsExtra, 0, mergedSqlWhereArgs, sqlWhereArgs.length, sqlWhereArgsExtra.length);
            } else {
                // Without extra args, the state values array is passed on as it is.
                mergedSqlWhereArgs = sqlWhereArgs;
            }
            output = this.convertFromCursorToList(whereStatement.toString(), mergedSqlWhereArgs, sortOrder);
        }
        return output;
    }

    /**
     * Returns true only when exactly one stored booking is in a completed state.
     * loadBookingInStates puts the OR list below in parentheses and ANDs it with status IN
     * (COMPLETED, COMPLETED_CUSTOMER), so of its seven states only the two completed ones can
     * match. With two completed bookings stored, the list size is 2 and the result is false.
     */
    public boolean isFirstAllocatedBooking() {

        final String sqlWhereExtra = new StringBuilder()
                .append("status")
                .append(" = ? OR ")
                .append("status")
                .append(" = ? OR ")
                .append("status")
                .append(" = ? OR ")
                .append("status")
                .append(" = ? OR ")
                .append("status")
                .append(" = ? OR ")
                .append("status")
                .append(" = ? OR ")
                .append("status")
                .append(" = ?")
                .toString();
        // Seven values for the seven placeholders above, in the same order; they are bound after
        // the two completed-state values, giving nine args in all.
        final String[] sqlWhereArgsExtra = new String[] {
                String.valueOf(BookingStateEnum.AWARDED.getValue()),
                String.valueOf(BookingStateEnum.ADVANCE_AWARDED.getValue()),
                String.valueOf(BookingStateEnum.COMPLETED.getValue()),
                String.valueOf(BookingStateEnum.COMPLETED_CUSTOMER.getValue()),
                String.valueOf(BookingStateEnum.CONFIRMED.getValue()),
                String.valueOf(BookingStateEnum.DROPPING_OFF.getValue()),
                String.valueOf(BookingStateEnum.PICKING_UP.getValue())
        };

        List<Booking> allocatedBookingsList = this.loadBookingInStates(
                COMPLETED_BOOKING_STATES, sqlWhereExtra, sqlWhereArgsExtra,
                "dateTime DESC");

        // Zero matching bookings and more than one both give false.
        if(allocatedBookingsList != null && allocatedBookingsList.size() == 1){
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected ContentValues toContentValues(final Booking object) {
        final ContentValues output;
        if (object == null) {
            output = null;
        } else {
            output = new ContentValues();

            output.put("advance", object.isAdvanceBooking() ? 1 : 0);
            output.put("promotion", object.isPromo() ? 1 : 0);
            output.put("bookingId", object.getBookingId());
            output.put("comment", object.getComment());
            // The pickup time goes into dateTime, the column that every time window and sort in
            // this class uses.
            output.put("dateTime", object.getPickUpTime());
            output.put("distance", object.getDistance());
            output.put("driverId", object.getDriverId());
            output.put("driverName", object.getDriverName());
            output.put("driverPhone", object.getDriverPhoneNum());
            output.put("driverFleetName", object.getDriverFleetName());
            output.put("driverVirtualPhoneNumber", object.getDriverVirtualPhoneNumber());
            output.put("driverPlateNum", object.getDriverPlateNum());
            output.put("reservedString03", object.getDriverVehicleModel());
            output.put("driverImageUrl", object.getDriverImageUrl());
            output.put("phoneNumber", object.getCustomerId());
            output.put("serviceType", object.getServiceType());

            // reservedInt01 holds the no-drop-off flag; toObject reads it to decide whether to
            // rebuild the drop-off point.
            output.put("reservedInt01", object.getNoDropOff() ? 1 : 0);
            // With no drop-off, the drop-off columns are not put at all; otherwise getDropOff()
            // must be non-null.
            if (object.getNoDropOff() == false) {
                final PointOfInterest poi = object.getDropOff();
                output.put("dropOffFullAddress", poi.getFullAddress());
                output.put("dropOffAddress", poi.getAddress());
                output.put("dropOffCity", poi.getCity());
                output.put("dropOffId", poi.getUid());
                // Each coordinate pair is stored as one string from LatLngUtils.toString, and
                // toObject splits it back with LatLngUtils.fromString.
                output.put("dropOffLatlong", LatLngUtils.toString(poi.getLatitude(), poi.getLongitude()));
            }

            output.put("currencySymbol", object.getCurrencySymbol());
            output.put("fareLower", object.getActualLowerFare());
            output.put("fareUpper", object.getActualUpperFare());
            output.put("fareSignature", object.getFareSignature());
            output.put("tip", object.getTipsValue());
            output.put("taxiTypeId", object.getTaxiTypeId());
            {
                final PointOfInterest poi = object.getPickUp();
                output.put("pickUpFullAddress", poi.getFullAddress());
                output.put("pickUpAddress", poi.getAddress());
                output.put("pickUpCity", poi.getCity());
                output.put("pickUpId", poi.getUid());
                output.put("pickUpLatlong", LatLngUtils.toString(poi.getLatitude(), poi.getLongitude()));
            }
            output.put("rating", object.getRating());
            output.put("remarks", object.getRemarks());
            // Stores the enum's int value; toObject maps it back with BookingStateEnum.getByValue,
            // and the status filters bind the same values.
            output.put("status", object.getState().getValue());
            output.put("paymentTypeID", object.getPaymentTypeId());

            // The payment method array is stored as a JSON string; a null array leaves the column
            // out of the values.
            final String[] paymentTypes = object.getDriverCashlessPaymentMethod();
            if (paymentTypes != null) {
                final String pickled = GsonUtils.getAutoValueGson().toJson(paymentTypes);
                output.put("driverCashlessPaymentMethod", pickled);
            }

            // Reserved columns are reused: reservedInt02 is favorite, reservedInt03 show-reverse
            // and reservedInt04 cashless, and toObject reads each back from the same column.
            output.put("reservedInt02", object.isFavorite() ? 1 : 0);
            output.put("reservedInt03", object.isShowReverse() ? 1 : 0);
            output.put("reservedInt04", object.isCashless() ? 1 : 0);
            output.put("reservedString01", object.getPromoCode());
            output.put("userGroupId", object.getUserGroupId());
            output.put("expenseTag", object.getExpenseTag());
            output.put("expenseCode", object.getExpenseCode());
            output.put("sendReceiptToConcur", object.isSendReceiptToConcur() ? 1 : 0);
            output.put("paidByGroup", object.isPaidByGroup() ? 1 : 0);
            output.put("expenseDescription", object.getExpenseDescription());
            output.put("reservedString02", object.getRequestedTaxiTypeName());

            // Handle delivery and payment fields
            output.put("deliveryData", object.getDeliveryData());
            // deliveryType is the column that the history and current queries compare with 4.
            output.put("deliveryType", object.getDeliveryType());
            output.put("isDelivery", object.isDelivery() ? 1 : 0);
            output.put("paymentType", object.getPaymentType());

            // handle grab rewards
            output.put("rewardsID", object.getRewardID());
            output.put("rewardsName", object.getRewardName());
            output.put("rewardsPoints", object.getRewardedPoints());
            output.put("rewardsDiscountedLowerFare", object.getFareDiscountedLowerBound());
            output.put("rewardsDiscountedUpperFare", object.getFareDiscountedUpperBound());

            output.put("priorityAllocation", object.getPriorityAllocation());
        }
        return output;
    }

    @Override
    protected Booking toObject(final Cursor cursor) {
        final Booking output;
        if (cursor == null) {
            output = null;
        } else {
            output = new Booking();
            output.setAdvanceBooking(cursor.getInt(cursor.getColumnIndexOrThrow("advance")) != 0);
            output.setPromo(cursor.getInt(cursor.getColumnIndexOrThrow("promotion")) != 0);
            output.setBookingId(cursor.getString(cursor.getColumnIndexOrThrow("bookingId")));
            output.setComment(cursor.getString(cursor.getColumnIndexOrThrow("comment")));
            output.setCustomerId(cursor.getString(cursor.getColumnIndexOrThrow("phoneNumber")));
            output.setPickUpTime(cursor.getLong(cursor.getColumnIndexOrThrow("dateTime")));
            output.setDistance(cursor.getDouble(cursor.getColumnIndexOrThrow("distance")));
            output.setCurrencySymbol(cursor.getString(cursor.getColumnIndexOrThrow("currencySymbol")));
            output.setLowerFare(cursor.getFloat(cursor.getColumnIndexOrThrow("fareLower")));
            output.setUpperFare(cursor.getFloat(cursor.getColumnIndexOrThrow("fareUpper")));
            output.setFareSignature(cursor.getString(cursor.getColumnIndexOrThrow("fareSignature")));
            output.setTipsValue(cursor.getInt(cursor.getColumnIndexOrThrow("tip")));
            output.setTaxiTypeId(cursor.getString(cursor.getColumnIndexOrThrow("taxiTypeId")));
            output.setFavorite(cursor.getInt(cursor.getColumnIndexOrThrow("reservedInt02")) != 0);
            output.setShowReverse(cursor.getInt(cursor.getColumnIndexOrThrow("reservedInt03")) != 0);
            output.setCashless(cursor.getInt(cursor.getColumnIndexOrThrow("reservedInt04")) != 0);
            output.setPromoCode(cursor.getString(cursor.getColumnIndexOrThrow("reservedString01")));
            output.setUserGroupId(cursor.getInt(cursor.getColumnIndexOrThrow("userGroupId")));
            output.setExpenseTag(cursor.getString(cursor.getColumnIndexOrThrow("expenseTag")));
            output.setExpenseCode(cursor.getString(cursor.getColumnIndexOrThrow("expenseCode")));
            output.setServiceType(cursor.getString(cursor.getColumnIndexOrThrow("serviceType")));
            // Handle delivery and payment fields
            output.setDeliveryData(cursor.getString(cursor.getColumnIndexOrThrow("deliveryData")));
            output.setDeliveryType(cursor.getInt(cursor.getColumnIndexOrThrow("deliveryType")));
            output.setIsDelivery(cursor.getInt(cursor.getColumnIndexOrThrow("isDelivery")) != 0);

            // handle grab rewards
            output.setRewardID(cursor.getInt(cursor.getColumnIndexOrThrow("rewardsID")));
            output.setRewardName(cursor.getString(cursor.getColumnIndexOrThrow("rewardsName")));
            output.setRewardedPoints(cursor.getInt(cursor.getColumnIndexOrThrow("rewardsPoints")));
            output.setFareDiscountedLowerBound(cursor.getFloat(cursor.getColumnIndexOrThrow("rewardsDiscountedLowerFare")));
            output.setFareDiscountedUpperBound(cursor.getFloat(cursor.getColumnIndexOrThrow("rewardsDiscountedUpperFare")));

            output.setPriorityAllocation(cursor.getString(cursor.getColumnIndexOrThrow("priorityAllocation")));

            output.setPaymentType(cursor.getString(cursor.getColumnIndexOrThrow("paymentType")));

            output.setSendReceiptToConcur(cursor.getInt(cursor.getColumnIndexOrThrow("sendReceiptToConcur")) != 0);
            output.setPaidByGroup(cursor.getInt(cursor.getColumnIndexOrThrow("paidByGroup")) != 0);
            output.setExpenseDescription(cursor.getString(cursor.getColumnIndexOrThrow("expenseDescription")));
            output.setRequestedTaxiTypeName(cursor.getString(cursor.getColumnIndexOrThrow("reservedString02")));

            {
                // The result of fromString is read as [latitude, longitude], the order in which
                // toContentValues passed them to toString.
                final double[] latlng = LatLngUtils.fromString(cursor.getString(cursor.getColumnIndexOrThrow("pickUpLatlong")));
                output.setPickUp(new PointOfInterest(
                    cursor.getString(cursor.getColumnIndexOrThrow("pickUpId")),
                    cursor.getString(cursor.getColumnIndexOrThrow("pickUpAddress")),
                    cursor.getString(cursor.getColumnIndexOrThrow("pickUpCity")),
                    cursor.getString(cursor.getColumnIndexOrThrow("pickUpFullAddress")),
                    latlng[0],
                    latlng[1]
                ));
            }
            {
                // Mirrors toContentValues: the drop-off point is rebuilt only when reservedInt01
                // is 0, so a no-drop-off booking gets no drop-off set here.
                final boolean noDropOff = cursor.getInt(cursor.getColumnIndexOrThrow("reservedInt01")) != 0;
                if (!noDropOff) {
                    final double[] latlng = LatLngUtils.fromString(cursor.getString(cursor.getColumnIndexOrThrow("dropOffLatlong")));
                    output.setDropOff(new PointOfInterest(
                        cursor.getString(cursor.getColumnIndexOrThrow("dropOffId")),
                        cursor.getString(cursor.getColumnIndexOrThrow("dropOffAddress")),
                        cursor.getString(cursor.getColumnIndexOrThrow("dropOffCity")),
                        cursor.getString(cursor.getColumnIndexOrThrow("dropOffFullAddress")),
                        latlng[0],
                        latlng[1]
                    ));
                }
            }
            output.setDriverId(cursor.getString(cursor.getColumnIndexOrThrow("driverId")));
            output.setDriverName(cursor.getString(cursor.getColumnIndexOrThrow("driverName")));
            output.setDriverPhoneNum(cursor.getString(cursor.getColumnIndexOrThrow("driverPhone")));
            output.setDriverFleetName(cursor.getString(cursor.getColumnIndexOrThrow("driverFleetName")));
            output.setDriverVirtualPhoneNumber(cursor.getString(cursor.getColumnIndexOrThrow("driverVirtualPhoneNumber")));
            output.setDriverPlateNum(cursor.getString(cursor.getColumnIndexOrThrow("driverPlateNum")));
            output.setDriverVehicleModel(cursor.getString(cursor.getColumnIndexOrThrow("reservedString03")));
            output.setDriverImageUrl(cursor.getString(cursor.getColumnIndexOrThrow("driverImageUrl")));
            output.setRating(cursor.getInt(cursor.getColumnIndexOrThrow("rating")));
            output.setRemarks(cursor.getString(cursor.getColumnIndexOrThrow("remarks")));
            // Turns the stored int back into the enum, the inverse of the getValue call in
            // toContentValues.
            output.setState(BookingStateEnum.getByValue(cursor.getInt(cursor.getColumnIndexOrThrow("status"))));
            output.setPaymentTypeID(cursor.getString(cursor.getColumnIndexOrThrow("paymentTypeID")));

            {
                final String pickled = cursor.getString(cursor.getColumnIndexOrThrow("driverCashlessPaymentMethod"));
                try {
                    // A null or empty value means no methods were stored, and the field is left
                    // unset.
                    if (!TextUtils.isEmpty(pickled)) {
                        output.setDriverCashlessPaymentMethod(GsonUtils.getAutoValueGson().fromJson(pickled, String[].class));
                    }
                } catch (final JsonSyntaxException e) {
                    Logger.logException(e);
                }
            }
        }
        return output;
    }

    @Override
    protected String getId(final Booking object) {
        // The bookingId serves as the row key; getColumnForId names the matching column.
        return object.getBookingId();
    }

    /**
     * Must name the same column that toContentValues fills from getBookingId and that
     * loadByBookingId queries.
     */
    @Override
    protected String getColumnForId() {
        return "bookingId";
    }

    /**
     * Both the URI and the authority come from BookingContentProvider, which ties this DAO to that
     * provider.
     */
    @Override
    protected Uri getContentURI() {
        return BookingContentProvider.getContentURI();
    }

    @Override
    protected String getAuthority() {
        return BookingContentProvider.getAuthority();
    }

}
