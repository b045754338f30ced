/*
 * Creates and resets the itinerary table, which holds location rows tagged with a booking id as
 * text; resetting it wipes every row.
 */
package com.solrazo.passenger.db.entities;

import android.database.sqlite.SQLiteDatabase;

import com.solrazo.passenger.utils.Logger;

public class BookingItineraryTable {
    private static final String TAG = BookingItineraryTable.class.getSimpleName();
    
    public static void createTable(SQLiteDatabase database) {
        StringBuilder query = new StringBuilder();
        // IF NOT EXISTS lets this run from BookingTable.createTable and from the version 23
        // upgrade step without failing when the table is already present.
        query.append("CREATE TABLE IF NOT EXISTS ").append("BookingItinerary").append(" (");
        query.append("_id").append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
        query.append("bookingId").append(" TEXT, ");
        query.append("locationId").append(" TEXT, ");
        query.append("locationAddress").append(" TEXT, ");
        query.append("locationCity").append(" TEXT, ");
        query.append("locationFullAddress").append(" TEXT, ");
        query.append("locationLatlong").append(" TEXT");
        query.append(")");

        database.execSQL(query.toString());
    }

    public static void upgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Logger.warn(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
        // Dropping first means the create that follows always builds the current columns.
        database.execSQL("DROP TABLE IF EXISTS BookingItinerary");
        createTable(database);
    }

}
