/*
 * Stores Booking objects through the ADAO base, keyed by bookingId, and rebuilds them from cursor
 * rows. A booking's pick-up and drop-off points are kept in a separate itinerary table run by
 * BookingItineraryDAO. toContentValues rewrites a booking's itinerary rows as a side effect,
 * bookingFromCursor reads them back, and the delete overrides remove itinerary rows before the
 * booking rows. Most list queries go through queryBookings, which puts a status IN filter in front
 * of the caller's own clause. setContext passes the same context on to the itinerary DAO, whose
 * content-resolver calls depend on it.
 */
package com.solrazo.passenger.db.dao.booking;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.JsonSyntaxException;
import com.solrazo.passenger.db.dao.ADAO;
import com.solrazo.passenger.db.providers.BookingContentProvider;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.BookingStateEnum;
import com.solrazo.passenger.model.MultiPoi;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.utils.GsonUtils;
import com.solrazo.passenger.utils.LatLngUtils;
import com.solrazo.passenger.utils.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class BookingDAO extends ADAO {

    /**
     * The cancelled and completed states. They filter the history-style queries: non-delivery,
     * delivery, favorites and getBookingsSince.
     */
    private static final EnumSet<BookingStateEnum> terminalStates = EnumSet.of(
            BookingStateEnum.CANCELLED_PASSENGER, BookingStateEnum.CANCELLED_OPERATOR,
            BookingStateEnum.CANCELLED_DRIVER, BookingStateEnum.COMPLETED,
            BookingStateEnum.COMPLETED_CUSTOMER);

    /**
     * The in-progress states. Both active queries pair them with a pick-up time no more than 90
     * minutes in the past.
     */
    private static final EnumSet<BookingStateEnum> activeStates = EnumSet.of(
            BookingStateEnum.PENDING_NOMINATION, BookingStateEnum.BROADCAST, BookingStateEnum.BIDDING,
            BookingStateEnum.CONFIRMED, BookingStateEnum.AWARDED, BookingStateEnum.PICKING_UP,
            BookingStateEnum.DROPPING_OFF);

    /**
     * Holds a single state, so getUpcomingAdvanceBookings builds "status IN (?)" with one
     * argument.
     */
    private static final EnumSet<BookingStateEnum> advanceAwardedStates = EnumSet.of(
            BookingStateEnum.ADVANCE_AWARDED);

    /**
     * Used only by hasSingleActiveBooking as the outer status filter.
     */
    private static final EnumSet<BookingStateEnum> completedStates = EnumSet.of(
            BookingStateEnum.COMPLETED, BookingStateEnum.COMPLETED_CUSTOMER);

    /**
     * The one shared instance; the constructor is private, so callers go through getInstance.
     */
    protected static final BookingDAO instance = new BookingDAO();

    @Override
    protected ContentValues toContentValues(Object object) {
        // Any object that is not a Booking fails the cast with a ClassCastException.
        return toContentValues((Booking) object);
    }

    @Override
    protected Object fromCursor(Cursor cursor) {
        // May return null when the row's booking has no itinerary rows; see bookingFromCursor.
        return bookingFromCursor(cursor);
    }

    @Override
    protected String getKey(Object object) {
        return getBookingId((Booking) object);
    }

    private BookingDAO() {}

    public static BookingDAO getInstance() {
        return instance;
    }

    @Override
    public void setContext(Context context) {
        super.setContext(context);
        // The itinerary DAO is a separate singleton, so without this call its content-resolver
        // calls would have no context.
        BookingItineraryDAO.getInstance().setContext(context);
    }

    /**
     * Returns null for a null or empty id, or when no row matches. If several rows match, the
     * first one returned by query wins.
     */
    public Booking getBookingById(String bookingId) {
        Booking result = null;
        if(!TextUtils.isEmpty(bookingId)) {
            List<Booking> bookings = this.query("bookingId = ?", new String[] {bookingId}, null);

            if(bookings != null && bookings.size() != 0) {
                result = bookings.get(0);
            }
        }

        return result;
    }

    public List<Booking> getNonDeliveryBookings() {
        // Delivery rows are those with deliveryType 4, which getDeliveryBookings returns. This
        // query takes every other type, newest pick-up first.
        return queryBookings(terminalStates, "deliveryType != 4", null, "dateTime DESC");
    }

    List<Booking> getDeliveryBookings() {
        return queryBookings(terminalStates, "deliveryType = 4", null, "dateTime DESC");
    }

    /**
     * Favorite bookings (reservedInt02 = 1) in a terminal state
     */
    List<Booking> getFavoriteBookings() {
        final String where = "reservedInt02 = ?";
        // The flag is bound as the text "1", matching the 1 that toContentValues writes for a
        // favorite.
        final String[] selectionArgs = {String.valueOf(1)};

        return queryBookings(terminalStates, where, selectionArgs, "dateTime DESC");
    }

    public List<Booking> getActiveBookings() {
        // The cutoff is 90 minutes before now. At 12:00:00, only bookings picked up at or after
        // 10:30:00 qualify, so an old row still in an active state drops out.
        long cutoff = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(90L);
        String[] selectionArgs = {String.valueOf(cutoff)};

        return queryBookings(activeStates, "dateTime >= ? AND deliveryType != 4", selectionArgs, "dateTime DESC");
    }

    List<Booking> getActiveDeliveryBookings() {
        // Same 90-minute window as getActiveBookings, but it keeps only the deliveryType 4 rows.
        long cutoff = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(90L);
        String[] selectionArgs = {String.valueOf(cutoff)};

        return queryBookings(activeStates, "dateTime >= ? AND deliveryType = 4", selectionArgs, "dateTime DESC");
    }

    List<Booking> getBookingsSince(long timestamp) {
        String[] selectionArgs = {String.valueOf(timestamp)};
        // Terminal-state rows whose pick-up time is at or after the given timestamp.
        return queryBookings(terminalStates, "dateTime >= ?", selectionArgs, "dateTime DESC");
    }

    public int countRecentCancellations(long timestamp) {
        // 604800000 ms = one week
        String where = "? - dateTime <=  " + 604800000L;
        String[] selectionArgs = {String.valueOf(timestamp)};

        return queryBookings(EnumSet.of(BookingStateEnum.CANCELLED_PASSENGER), where, selectionArgs, null).size();
    }

    public Booking findLatestBooking(Boolean isAdvance) {
        // Loads every booking, newest pick-up first, and filters in memory. The first match is
        // therefore the latest one.
        List<Booking> bookings = query(null, null, "dateTime DESC");
        Booking result = null;

        if(bookings != null && !bookings.isEmpty()) {
            // A null flag takes the newest booking of any kind. Otherwise the scan stops at the
            // first booking whose advance flag equals isAdvance, and returns null if none does.
            if(isAdvance != null) {
                for(Booking booking : bookings) {
                    if(booking.isAdvanceBooking() == isAdvance) {
                        result = booking;
                        break;
                    }
                }
            } else {
                result = bookings.get(0);
            }
        }

        return result;
    }

    public Booking getLatestBooking() {
        return findLatestBooking(null);
    }

    public List<Booking> getUpcomingAdvanceBookings() {
        // The arguments follow the placeholder order: advance = 1 first, then the cutoff 90
        // minutes ago. The ascending order puts the soonest upcoming booking first.
        long cutoff = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(90L);

        String[] selectionArgs = {String.valueOf(1), String.valueOf(cutoff)};

        return queryBookings(advanceAwardedStates, "advance = ? AND dateTime > ?", selectionArgs, "dateTime ASC");
    }

    /**
     * Builds "status IN (?, ?, ...)" with one placeholder per status, then ANDs on the caller's
     * clause in parentheses, so an OR in it stays inside. For three statuses and "dateTime >= ?"
     * the result is "status IN (?, ?, ?)  AND (dateTime >= ?)" with args [s1, s2, s3, cutoff]. A
     * null statuses argument returns an empty list without querying.
     */
    List<Booking> queryBookings(EnumSet<BookingStateEnum> statuses, String whereClause,
                                         String[] selectionArgs, String bookingTimeOrder) {

        List<Booking> bookings = new ArrayList<>();
        if (statuses != null) {
            StringBuilder where = new StringBuilder();
            // Writes one placeholder per status, so the count of "?" always equals states.length
            // below.
            for(int i = 0; i < statuses.size(); i++) {
                if(i == 0) {
                    where.append("status");
                    where.append(" IN (");
                    where.append("?");
                } else {
                    where.append(", ?");
                }
            }

            // Closes the IN list. It is skipped when the set is empty and no list was opened.
            if(where.length() > 0) {
                where.append(") ");
            }

            // Values are taken in EnumSet iteration order. Only their count has to match the
            // placeholders, since IN does not depend on order.
            String[] states = new String[statuses.size()];
            Iterator<BookingStateEnum> iterator = statuses.iterator();

            for(int i = 0; iterator.hasNext(); i++) {
                // The numeric code is what toContentValues stores in the status column.
                states[i] = String.valueOf(iterator.next().getValue());
            }

            if(!TextUtils.isEmpty(whereClause)) {
                where.append(" AND (");
                where.append(whereClause);
                where.append(")");
            }

            // status values come first, then the caller's arguments
            String[] args;
            // When the caller passes no arguments, the status values alone are bound.
            if(selectionArgs !=  null && selectionArgs.length > 0) {
                args = new String[states.length + selectionArgs.length];
                System.arraycopy(states, 0 , args, 0, states.length);
                System.arraycopy(selectionArgs, 0 , args, states.length, selectionArgs.length);
            } else {
                args = states;
            }

            // The base class runs the query and turns each row into a Booking through fromCursor.
            bookings = query(where.toString(), args, bookingTimeOrder);
        }

        return bookings;
    }

    public void replaceItinerary(SQLiteDatabase db, Pair<String, PointOfInterest> item) {
        // Works directly on the supplied database, not through the content provider. The match
        // relies on formatLatLng giving the same string that pairToContentValues stored for that
        // point.
        db.delete("BookingItinerary", "locationLatlong = ? AND bookingId = ? ",
                new String[] { LatLngUtils.formatLatLng(item.second.getLatitude(), item.second.getLongitude()), item.first });

        // Deleting first keeps a single row per booking and coordinate pair when the same point is
        // saved again.
        db.insert("BookingItinerary", null, BookingItineraryDAO.getInstance().pairToContentValues(item));
    }

    public boolean hasSingleActiveBooking() {
        // The caller clause is ANDed with "status IN (COMPLETED, COMPLETED_CUSTOMER)", so a row
        // passes only if its status is in both lists, which means one of the two completed states.
        final String where = "status = ? OR status = ? OR status = ? OR status = ? "
                + "OR status = ? OR status = ? OR status = ?";
        final String[] selectionArgs = {
                String.valueOf(BookingStateEnum.AWARDED.getValue()),
                String.valueOf(BookingStateEnum.ADVANCE_AWARDED.getValue()),
                String.valueOf(BookingStateEnum.COMPLETED.getValue()),
                String.valueOf(BookingStateEnum.COMPLETED_CUSTOMER.getValue()),
                String.valueOf(BookingStateEnum.CONFIRMED.getValue()),
                String.valueOf(BookingStateEnum.DROPPING_OFF.getValue()),
                String.valueOf(BookingStateEnum.PICKING_UP.getValue())
        };

        List<Booking> activeBookings = queryBookings(completedStates, where, selectionArgs, "dateTime DESC");

        // True when exactly one row passes the combined filter; zero or two or more give false.
        return activeBookings != null && activeBookings.size() == 1;
    }

    protected ContentValues toContentValues(Booking booking) {
        // A null booking returns null without touching the itinerary.
        ContentValues result = null;

        if(booking != null) {
            result = new ContentValues();

            result.put("advance", booking.isAdvanceBooking() ? 1 : 0);

            result.put("promotion", booking.isPromo() ? 1 : 0);

            result.put("bookingId", booking.getBookingId());
            result.put("comment", booking.getComment());

            result.put("dateTime", booking.getPickUpTime());
            result.put("distance", booking.getDistance());

            result.put("driverId", booking.getDriverId());
            result.put("driverName", booking.getDriverName());
            result.put("driverPhone", booking.getDriverPhoneNum());
            result.put("driverFleetName", booking.getDriverFleetName());
            result.put("driverVirtualPhoneNumber", booking.getDriverVirtualPhoneNumber());
            result.put("driverPlateNum", booking.getDriverPlateNum());
            result.put("reservedString03", booking.getDriverVehicleModel());
            result.put("driverCaseNumber", booking.getDriverVehicleCaseNumber());
            result.put("driverImageUrl", booking.getDriverImageUrl());

            // The phoneNumber column holds the customer id; bookingFromCursor reads it back into
            // the same field.
            result.put("phoneNumber", booking.getCustomerId());

            result.put("serviceType", booking.getServiceType());

            // reservedInt01 holds the empty drop-off flag
            result.put("reservedInt01", booking.isEmptyDropOff().booleanValue() ? 1 : 0);
            // Rewrites this booking's itinerary rows now, each time values are built, before the
            // caller has written the booking row itself.
            BookingItineraryDAO.getInstance().saveItinerary(booking);

            result.put("currencySymbol", booking.getCurrencySymbol());
            result.put("fareLower", booking.getActualLowerFare());
            result.put("fareUpper", booking.getActualUpperFare());
            result.put("fareSignature", booking.getFareSignature());
            result.put("tip", booking.getTipsValue());
            result.put("taxiTypeId", booking.getTaxiTypeId());
            result.put("rating", booking.getRating());
            result.put("remarks", booking.getRemarks());
            // Stored as the numeric code, which the status IN queries bind and
            // BookingStateEnum.getByValue turns back into the enum.
            result.put("status", booking.getState().getValue());

            result.put("paymentTypeID", booking.getPaymentTypeId());
            String[] driverCashlessPaymentMethod = booking.getDriverCashlessPaymentMethod();
            // The array is stored as a JSON string. When it is null the key is left out of the
            // values entirely, not written as null.
            if(driverCashlessPaymentMethod != null) {
                String jsonCashlessPaymentMethod = GsonUtils.getAutoValueGson().toJson(driverCashlessPaymentMethod);
                result.put("driverCashlessPaymentMethod", jsonCashlessPaymentMethod);
            }

            // The reserved columns hold favorite (Int02), show-reverse (Int03), promo code
            // (String01), requested taxi type name (String02) and vehicle model (String03).
            // bookingFromCursor must read the same columns.
            result.put("reservedInt02", booking.isFavorite() ? 1 : 0);
            result.put("reservedInt03", booking.isShowReverse() ? 1 : 0);

            result.put("reservedString01", booking.getPromoCode());

            result.put("userGroupId", booking.getUserGroupId());
            result.put("expenseTag", booking.getExpenseTag());
            result.put("expenseCode", booking.getExpenseCode());

            result.put("sendReceiptToConcur", booking.isSendReceiptToConcur() ? 1 : 0);
            result.put("paidByGroup", booking.isPaidByGroup() ? 1 : 0);
            result.put("expenseDescription", booking.getExpenseDescription());
            result.put("reservedString02", booking.getRequestedTaxiTypeName());

            result.put("deliveryData", booking.getDeliveryData());
            result.put("deliveryType", booking.getDeliveryType());
            result.put("isDelivery", booking.isDelivery() ? 1 : 0);

            result.put("paymentType", booking.getPaymentType());

            result.put("rewardsID", booking.getRewardID());
            result.put("rewardsName", booking.getRewardName());
            result.put("rewardsPoints", booking.getRewardedPoints());

            result.put("rewardsDiscountedLowerFare", booking.getFareDiscountedLowerBound());
            result.put("rewardsDiscountedUpperFare", booking.getFareDiscountedUpperBound());

            result.put("priorityAllocation", booking.getPriorityAllocation());
        }

        return result;
    }

    protected Booking bookingFromCursor(Cursor cursor) {
        // Reads the cursor's current row. getColumnIndexOrThrow throws IllegalArgumentException if
        // any named column is missing from the projection.
        Booking result = null;

        if(cursor != null) {
            result = new Booking();

            String id = cursor.getString(cursor.getColumnIndexOrThrow("bookingId"));
            result.setBookingId(id);

            result.setAdvanceBooking(cursor.getInt(cursor.getColumnIndexOrThrow("advance")) != 0);
            result.setPromo(cursor.getInt(cursor.getColumnIndexOrThrow("promotion")) != 0);
            result.setComment(cursor.getString(cursor.getColumnIndexOrThrow("comment")));

            result.setCustomerId(cursor.getString(cursor.getColumnIndexOrThrow("phoneNumber")));

            result.setPickUpTime(cursor.getLong(cursor.getColumnIndexOrThrow("dateTime")));
            result.setDistance(cursor.getDouble(cursor.getColumnIndexOrThrow("distance")));

            result.setCurrencySymbol(cursor.getString(cursor.getColumnIndexOrThrow("currencySymbol")));
            result.setLowerFare(cursor.getFloat(cursor.getColumnIndexOrThrow("fareLower")));
            result.setUpperFare(cursor.getFloat(cursor.getColumnIndexOrThrow("fareUpper")));
            result.setFareSignature(cursor.getString(cursor.getColumnIndexOrThrow("fareSignature")));

            result.setTipsValue(cursor.getInt(cursor.getColumnIndexOrThrow("tip")));
            result.setTaxiTypeId(cursor.getString(cursor.getColumnIndexOrThrow("taxiTypeId")));
            result.setFavorite(cursor.getInt(cursor.getColumnIndexOrThrow("reservedInt02")) != 0);
            result.setShowReverse(cursor.getInt(cursor.getColumnIndexOrThrow("reservedInt03")) != 0);
            result.setPromoCode(cursor.getString(cursor.getColumnIndexOrThrow("reservedString01")));

            result.setUserGroupId(cursor.getInt(cursor.getColumnIndexOrThrow("userGroupId")));
            result.setExpenseTag(cursor.getString(cursor.getColumnIndexOrThrow("expenseTag")));
            result.setExpenseCode(cursor.getString(cursor.getColumnIndexOrThrow("expenseCode")));
            result.setServiceType(cursor.getString(cursor.getColumnIndexOrThrow("serviceType")));

            result.setDeliveryData(cursor.getString(cursor.getColumnIndexOrThrow("deliveryData")));
            result.setDeliveryType(cursor.getInt(cursor.getColumnIndexOrThrow("deliveryType")));
            result.setIsDelivery(cursor.getInt(cursor.getColumnIndexOrThrow("isDelivery")) != 0);

            result.setRewardID(cursor.getInt(cursor.getColumnIndexOrThrow("rewardsID")));
            result.setRewardName(cursor.getString(cursor.getColumnIndexOrThrow("rewardsName")));
            result.setRewardedPoints(cursor.getInt(cursor.getColumnIndexOrThrow("rewardsPoints")));

            result.setFareDiscountedLowerBound(cursor.getFloat(cursor.getColumnIndexOrThrow("rewardsDiscountedLowerFare")));
            result.setFareDiscountedUpperBound(cursor.getFloat(cursor.getColumnIndexOrThrow("rewardsDiscountedUpperFare")));

            result.setPriorityAllocation(cursor.getString(cursor.getColumnIndexOrThrow("priorityAllocation")));

            result.setPaymentType(cursor.getString(cursor.getColumnIndexOrThrow("paymentType")));

            result.setSendReceiptToConcur(cursor.getInt(cursor.getColumnIndexOrThrow("sendReceiptToConcur")) != 0);
            result.setPaidByGroup(cursor.getInt(cursor.getColumnIndexOrThrow("paidByGroup")) != 0);
            result.setExpenseDescription(cursor.getString(cursor.getColumnIndexOrThrow("expenseDescription")));
            result.setRequestedTaxiTypeName(cursor.getString(cursor.getColumnIndexOrThrow("reservedString02")));

            // Reads the reservedInt01 flag written from isEmptyDropOff.
            boolean havingAtLeastOneDrop = cursor.getInt(cursor.getColumnIndexOrThrow("reservedInt01")) != 0;

            // the first itinerary entry is the pick-up, the rest are drop-offs
            List<PointOfInterest> itinerary = BookingItineraryDAO.getInstance().getItinerary(id);
            if(itinerary != null && itinerary.size() > 0) {
                PointOfInterest pickUp = itinerary.get(0);
                result.setPickUp(pickUp);

                // With one entry and the flag 0, the pick-up also serves as the only drop-off.
                // With the flag 1, the single entry is removed and the drop-off list is empty.
                // Three entries give one pick-up and two drop-offs.
                if(!havingAtLeastOneDrop && itinerary.size() == 1) {
                    final List<PointOfInterest> dropOffs = Arrays.asList(pickUp);
                    MultiPoi soleDropOff = MultiPoi.builder().setDropOffs(dropOffs).build();
                    result.setMultiDropOff(soleDropOff);
                } else {
                    itinerary.remove(0);
                    MultiPoi dropOffs = MultiPoi.builder().setDropOffs(itinerary).build();
                    result.setMultiDropOff(dropOffs);
                }
            } else {
                // A booking with no itinerary rows is returned as null, not half filled.
                result = null;
            }

            // The driver, rating, state, payment and cashless fields are set only when the
            // itinerary was found.
            if(result != null) {
                result.setDriverId(cursor.getString(cursor.getColumnIndexOrThrow("driverId")));
                result.setDriverName(cursor.getString(cursor.getColumnIndexOrThrow("driverName")));
                result.setDriverPhoneNum(cursor.getString(cursor.getColumnIndexOrThrow("driverPhone")));
                result.setDriverFleetName(cursor.getString(cursor.getColumnIndexOrThrow("driverFleetName")));
                result.setDriverVirtualPhoneNumber(cursor.getString(cursor.getColumnIndexOrThrow("driverVirtualPhoneNumber")));
                result.setDriverPlateNum(cursor.getString(cursor.getColumnIndexOrThrow("driverPlateNum")));
                result.setDriverVehicleModel(cursor.getString(cursor.getColumnIndexOrThrow("reservedString03")));
                result.setDriverVehicleCaseNumber(cursor.getString(cursor.getColumnIndexOrThrow("driverCaseNumber")));
                result.setDriverImageUrl(cursor.getString(cursor.getColumnIndexOrThrow("driverImageUrl")));
                result.setRating(cursor.getInt(cursor.getColumnIndexOrThrow("rating")));
                result.setRemarks(cursor.getString(cursor.getColumnIndexOrThrow("remarks")));

                result.setState(BookingStateEnum.getByValue(cursor.getInt(cursor.getColumnIndexOrThrow("status"))));

                result.setPaymentTypeID(cursor.getString(cursor.getColumnIndexOrThrow("paymentTypeID")));

                String jsonCashlessPaymentMethods = cursor.getString(cursor.getColumnIndexOrThrow("driverCashlessPaymentMethod"));
                // Malformed JSON is logged and leaves the field unset; the booking is still
                // returned.
                try {
                    if(!TextUtils.isEmpty(jsonCashlessPaymentMethods)) {
                        String[] cashlessPaymentMethods = GsonUtils.getAutoValueGson().fromJson(jsonCashlessPaymentMethods, String[].class);
                        result.setDriverCashlessPaymentMethod(cashlessPaymentMethods);
                    }
                }catch(JsonSyntaxException e) {
                    Logger.logException(e);
                }
            }
        }

        return result;
    }

    @Override
    public boolean deleteByKey(String key) {
        // Itinerary rows go first, through the itinerary DAO's own delete, because its generic
        // delete methods throw.
        BookingItineraryDAO.getInstance().deleteByBookingId(key);
        return super.deleteByKey(key);
    }

    @Override
    public int deleteAllByKeys(Set keys) {
        // Unchecked cast: every key must be a String booking id, or iteration throws
        // ClassCastException.
        for(String key : (Set<String>)keys) {
            BookingItineraryDAO.getInstance().deleteByBookingId(key);
        }

        return super.deleteAllByKeys(keys);
    }

    @Override
    public int deleteAll(List items) {
        // Every item must be a Booking; its id selects the itinerary rows to remove.
        for(Booking booking : (List<Booking>)items) {
            BookingItineraryDAO.getInstance().deleteByBookingId(booking.getBookingId());
        }

        return super.deleteAll(items);
    }

    protected String getBookingId(Booking booking) {
        return booking.getBookingId();
    }

    @Override
    protected String getKeyColumn() {
        // The key column matches getKey, which returns the booking id.
        return "bookingId";
    }

    @Override
    protected Uri getContentUri() {
        return BookingContentProvider.getContentUri();
    }

    @Override
    protected String getAuthority() {
        return BookingContentProvider.getAuthority();
    }

    int deleteBefore(long timeInMillis) {
        // Strict less-than: a booking picked up exactly at timeInMillis is kept.
        return delete("dateTime <  ? ", new String[] { String.valueOf(timeInMillis) });
    }

    /**
     * Sets COMPLETED_CUSTOMER on rows picked up at or before timeInMillis that have a driver and
     * are not cancelled by the driver, the operator or the passenger. Only the time is bound; the
     * three status codes are written into the SQL text. Returns what the base update returns.
     */
    int completeStaleBookings(long timeInMillis) {
        ContentValues bookingValues = new ContentValues();
        bookingValues.put("status", BookingStateEnum.COMPLETED_CUSTOMER.getValue());

        String driverNotCancelled = "status != " + BookingStateEnum.CANCELLED_DRIVER.getValue();
        String operatorNotCancelled = "status != " + BookingStateEnum.CANCELLED_OPERATOR.getValue();
        String passengerNotCancelled = "status != " + BookingStateEnum.CANCELLED_PASSENGER.getValue();

        return update(bookingValues
                , "dateTime <=  ? AND driverId IS NOT NULL AND " +
                        driverNotCancelled + " AND " + operatorNotCancelled + " AND " + passengerNotCancelled
                , new String[] { String.valueOf(timeInMillis) });
    }
}
