/*
 * Defines the Booking table and moves it forward from an older schema version to the current one,
 * and creating it also creates the itinerary table first. Upgrading from versions 1 to 17 wipes
 * both tables and rebuilds them. Versions 18 to 25 fall through a chain of column additions that
 * ends by reading each booking's pickup and drop-off location from the Booking rows and handing
 * them to BookingDAO for the itinerary table. Versions outside 1 to 25 leave the table unchanged.
 */
package com.solrazo.passenger.db.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import com.solrazo.passenger.db.dao.booking.BookingDAO;
import com.solrazo.passenger.db.utils.QueryUtils;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.LatLngUtils;
import com.solrazo.passenger.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class BookingTable {
    private static final String TAG = BookingTable.class.getSimpleName();

    public static void createTable(SQLiteDatabase database) {
        // Runs before the Booking create, so a fresh database gets both tables. Booking has no IF
        // NOT EXISTS, so this method throws if Booking already exists, which is why recreate drops
        // it first.
        BookingItineraryTable.createTable(database);
        
        StringBuilder query = new StringBuilder();
        query.append("CREATE TABLE ").append("Booking").append(" (");
        query.append("_id").append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
        query.append("bookingId").append(" TEXT, ");
        query.append("name").append(" TEXT, ");
        query.append("phoneNumber").append(" TEXT, ");
        query.append("dateTime").append(" INTEGER, ");
        query.append("advance").append(" INTEGER, ");
        query.append("promotion").append(" INTEGER, ");
        query.append("remarks").append(" TEXT, ");
        query.append("distance").append(" REAL, ");
        query.append("currencySymbol").append(" TEXT, ");
        query.append("fareUpper").append(" REAL, ");
        query.append("fareLower").append(" REAL, ");
        query.append("fareSignature").append(" TEXT, ");
        query.append("tip").append(" INTEGER, ");
        query.append("taxiTypeId").append(" TEXT, ");
        query.append("status").append(" INTEGER, ");
        query.append("driverId").append(" TEXT, ");
        query.append("driverName").append(" TEXT, ");
        query.append("driverPhone").append(" TEXT, ");
        query.append("driverFleetName").append(" TEXT, ");
        query.append("driverVirtualPhoneNumber").append(" TEXT, ");
        query.append("driverPlateNum").append(" TEXT, ");
        query.append("driverCashlessPaymentMethod").append(" TEXT, ");
        query.append("driverImageUrl").append(" TEXT, ");
        query.append("rating").append(" INTEGER, ");
        query.append("comment").append(" TEXT, ");
        query.append("paymentTypeID").append(" TEXT, ");
        query.append("reservedString01").append(" TEXT, ");
        query.append("reservedString02").append(" TEXT, ");
        query.append("reservedString03").append(" TEXT, ");
        query.append("driverCaseNumber").append(" TEXT, ");
        query.append("userGroupId").append(" INTEGER, ");
        query.append("expenseTag").append(" TEXT, ");
        query.append("expenseCode").append(" TEXT, ");
        query.append("expenseDescription").append(" TEXT, ");
        query.append("sendReceiptToConcur").append(" INTEGER, ");
        query.append("paidByGroup").append(" INTEGER, ");
        // reservedInt01 is read in getBookingLocations as a switch: any non-zero value skips that
        // row's drop-off location.
        query.append("reservedInt01").append(" INTEGER, ");
        query.append("reservedInt02").append(" INTEGER, ");
        query.append("reservedInt03").append(" INTEGER, ");
        query.append("deliveryData").append(" TEXT, ");
        query.append("deliveryType").append(" INTEGER, ");
        query.append("isDelivery").append(" INTEGER, ");
        query.append("rewardsID").append(" INTEGER, ");
        query.append("rewardsName").append(" TEXT, ");
        query.append("rewardsPoints").append(" TEXT, ");
        query.append("rewardsDiscountedLowerFare").append(" REAL, ");
        query.append("rewardsDiscountedUpperFare").append(" REAL, ");
        query.append("priorityAllocation").append(" TEXT, ");
        query.append("paymentType").append(" TEXT, ");
        query.append("serviceType").append(" TEXT, ");
        query.append("reservedInt04").append(" INTEGER");
        query.append(")");

        database.execSQL(query.toString());
    }

    public static void upgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // From case 18 onward no case ends in break, so each step runs for its own version and for
        // every later one. For example, oldVersion 20 adds fareSignature, isDelivery and
        // driverImageUrl, then driverCaseNumber, then creates the itinerary table, then copies
        // locations. newVersion is only used in log text.
        switch (oldVersion) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                // The break stops here because recreate already builds the newest columns and the
                // itinerary table. Falling through would rerun the column additions on a table
                // that already has those columns.
                recreate(database, oldVersion, newVersion);
                break;
            case 18:
                // Each step from here runs a statement built by QueryUtils.addColumnQuery for the
                // Booking table, with the column name and SQLite type given.
                database.execSQL(QueryUtils.addColumnQuery("Booking", "serviceType", "TEXT"));
            case 19:
                database.execSQL(QueryUtils.addColumnQuery("Booking", "rewardsID", "INTEGER"));
                database.execSQL(QueryUtils.addColumnQuery("Booking", "rewardsName", "TEXT"));
                database.execSQL(QueryUtils.addColumnQuery("Booking", "rewardsPoints", "INTEGER"));
                database.execSQL(QueryUtils.addColumnQuery("Booking", "rewardsDiscountedLowerFare", "REAL"));
                database.execSQL(QueryUtils.addColumnQuery("Booking", "rewardsDiscountedUpperFare", "REAL"));
                database.execSQL(QueryUtils.addColumnQuery("Booking", "priorityAllocation", "TEXT"));
            case 20:
                database.execSQL(QueryUtils.addColumnQuery("Booking", "fareSignature", "TEXT"));
                database.execSQL(QueryUtils.addColumnQuery("Booking", "isDelivery", "INTEGER"));
                database.execSQL(QueryUtils.addColumnQuery("Booking", "driverImageUrl", "TEXT"));
            // Version 21 shares 22's step, so both versions only gain driverCaseNumber before
            // reaching the itinerary steps.
            case 21:
            case 22:
                database.execSQL(QueryUtils.addColumnQuery("Booking", "driverCaseNumber", "TEXT"));
            case 23:
                // This must come before the copy below, which writes into this table through
                // BookingDAO.
                BookingItineraryTable.createTable(database);
            case 24:
            case 25:
                // Versions 24 and 25 only copy locations. The list is built in full before any
                // write, so when reading it throws, nothing is written.
                try {
                    List<Pair<String, PointOfInterest>> bookingLocations = getBookingLocations(database);
                    for (Pair<String, PointOfInterest> pair : bookingLocations) {
                        BookingDAO.getInstance().replaceItinerary(database, pair);
                    }
                } catch (IllegalArgumentException exception) {
                }
        }
    }

    /**
     * Wipes Booking and its itinerary data, rebuilds both at the current schema, and also sets the
     * stored last history update time to zero. createTable recreates the itinerary table only if
     * it is absent, so the itinerary upgrade call after it is what actually drops and rebuilds
     * that table, clearing its old rows.
     */
    private static void recreate(SQLiteDatabase database, int oldVersion, int newVersion) {
        PassengerStorage.getInstance().setLastHistoryUpdateTime(0L);
        Logger.warn(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
        database.execSQL("DROP TABLE IF EXISTS Booking");
        createTable(database);

        BookingItineraryTable.upgrade(database, oldVersion, newVersion);
    }

    /**
     * Reads every Booking row and returns booking id and location pairs in row order: one pickup
     * pair per row, then a drop-off pair when reservedInt01 is zero. A row with reservedInt01 of 0
     * yields two pairs, a row with 1 yields one, and an empty table yields an empty list.
     * getColumnIndexOrThrow throws IllegalArgumentException when a named column is absent from the
     * result, and that exception passes up to upgrade.
     */
    private static List<Pair<String, PointOfInterest>> getBookingLocations(SQLiteDatabase database) throws IllegalArgumentException {
        List<Pair<String, PointOfInterest>> list = new ArrayList<>();

        Cursor cursor = database.query("Booking", null, null, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        // pickup location
                        String bookingId = cursor.getString(cursor.getColumnIndexOrThrow("bookingId"));
                        // parseLatLng's result is used as latitude at index 0 and longitude at
                        // index 1.
                        double[] pickUpLatLng = LatLngUtils.parseLatLng(cursor.getString(cursor.getColumnIndexOrThrow("pickUpLatlong")));
                        PointOfInterest pickup = PointOfInterest.builder()
                                .setUid(cursor.getString(cursor.getColumnIndexOrThrow("pickUpId")))
                                .setAddress(cursor.getString(cursor.getColumnIndexOrThrow("pickUpAddress")))
                                .setCity(cursor.getString(cursor.getColumnIndexOrThrow("pickUpCity")))
                                .setFullAddress(cursor.getString(cursor.getColumnIndexOrThrow("pickUpFullAddress")))
                                .setLatitude(pickUpLatLng[0])
                                .setLongitude(pickUpLatLng[1])
                                .build();

                        list.add(new Pair<>(bookingId, pickup));

                        // dropoff location
                        boolean isDeliveryOrNonDisposable = cursor.getInt(cursor.getColumnIndexOrThrow("reservedInt01")) != 0;
                        if (!isDeliveryOrNonDisposable) {
                            double[] dropOffLatLng = LatLngUtils.parseLatLng(cursor.getString(cursor.getColumnIndexOrThrow("dropOffLatlong")));
                            PointOfInterest dropoff = PointOfInterest.builder()
                                    .setUid(cursor.getString(cursor.getColumnIndexOrThrow("dropOffId")))
                                    .setAddress(cursor.getString(cursor.getColumnIndexOrThrow("dropOffAddress")))
                                    .setCity(cursor.getString(cursor.getColumnIndexOrThrow("dropOffCity")))
                                    .setFullAddress(cursor.getString(cursor.getColumnIndexOrThrow("dropOffFullAddress")))
                                    .setLatitude(dropOffLatLng[0])
                                    .setLongitude(dropOffLatLng[1])
                                    .build();

                            list.add(new Pair<>(bookingId, dropoff));
                        }
                        
                        // Without this advance the isAfterLast loop would never end.
                        cursor.moveToNext();
                    }
                }
            } finally {
                // The cursor is closed in finally, so it is released even when a column lookup
                // throws.
                cursor.close();
            }
        }
        return list;
    }
}
