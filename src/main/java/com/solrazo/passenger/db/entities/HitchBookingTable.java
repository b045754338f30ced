/*
 * Defines the HitchBooking table, which stores passenger, booking, pickup, drop-off and driver
 * fields as flat columns of a single row. Upgrading only acts on databases older than version 10,
 * which lose every row because the table is dropped and built again. From version 10 on, the table
 * is left as it is.
 */
package com.solrazo.passenger.db.entities;

import android.database.sqlite.SQLiteDatabase;

import com.solrazo.passenger.utils.Logger;

public class HitchBookingTable {
    private static final String TAG = HitchBookingTable.class.getSimpleName();

    public static void createTable(SQLiteDatabase database) {
        StringBuilder query = new StringBuilder();
        // There is no IF NOT EXISTS, so calling this on a database that already has HitchBooking
        // throws; upgrade drops the table first for that reason.
        query.append("CREATE TABLE ").append("HitchBooking").append(" (");
        query.append("_id").append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
        query.append("passengerId").append(" TEXT, ");
        query.append("passengerPhone").append(" TEXT, ");
        query.append("passengerCount").append(" INTEGER, ");
        query.append("passengerGender").append(" TEXT, ");
        query.append("passengerAvatar").append(" TEXT, ");
        query.append("passengerName").append(" TEXT, ");
        query.append("passengerRating").append(" TEXT, ");
        query.append("passengerEmail").append(" TEXT, ");
        query.append("paymentTypeId").append(" TEXT, ");
        query.append("bookingCode").append(" TEXT, ");
        query.append("bookingNotes").append(" TEXT, ");
        query.append("bookingDistance").append(" REAL, ");
        query.append("bookingFare").append(" REAL, ");
        query.append("bookingCurrencySymbol").append(" TEXT, ");
        query.append("bookingTaxiTypeId").append(" TEXT, ");
        query.append("bookingPaymentType").append(" TEXT, ");
        query.append("pickUpTime").append(" INTEGER, ");
        query.append("pickUpDistance").append(" REAL, ");
        query.append("pickUpId").append(" TEXT, ");
        query.append("pickUpAddress").append(" TEXT, ");
        query.append("pickUpCity").append(" TEXT, ");
        query.append("pickUpFullAddress").append(" TEXT, ");
        // Each location keeps its coordinates in one text column rather than two numbers, so
        // readers have to parse latitude and longitude out of it.
        query.append("pickUpLatlong").append(" TEXT, ");
        query.append("dropOffId").append(" TEXT, ");
        query.append("dropOffAddress").append(" TEXT, ");
        query.append("dropOffCity").append(" TEXT, ");
        query.append("dropOffFullAddress").append(" TEXT, ");
        query.append("dropOffLatlong").append(" TEXT, ");
        // bookingStatus is TEXT here, unlike the INTEGER status in Booking, so status values in
        // this table compare as strings.
        query.append("bookingStatus").append(" TEXT, ");
        query.append("driverId").append(" TEXT, ");
        query.append("driverName").append(" TEXT, ");
        query.append("driverPhone").append(" TEXT, ");
        query.append("driverRating").append(" TEXT, ");
        query.append("driverEmail").append(" TEXT, ");
        query.append("driverGender").append(" TEXT, ");
        query.append("driverAvatar").append(" TEXT, ");
        query.append("driverVehiclePlateNumber").append(" TEXT, ");
        query.append("driverVehicleAvatar").append(" TEXT, ");
        query.append("driverVehicleModel").append(" TEXT, ");
        query.append("sameGender").append(" INTEGER, ");
        query.append("rateStatus").append(" INTEGER, ");
        query.append("reservedString01").append(" TEXT, ");
        query.append("reservedString02").append(" TEXT, ");
        query.append("reservedString03").append(" TEXT, ");
        query.append("reservedString04").append(" TEXT");
        query.append(")");

        database.execSQL(query.toString());
    }

    public static void upgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Only oldVersion values 1 to 9 match. For example, oldVersion 12 matches no case and the
        // table keeps its rows, and newVersion appears only in the log line.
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
                Logger.warn(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
                database.execSQL("DROP TABLE IF EXISTS HitchBooking");
                createTable(database);
                // This is the only case, so the break stops any case added below it from being
                // entered by fall-through.
                break;
        }
    }
}
