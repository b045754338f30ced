/*
 * Defines the PointOfInterest table of location rows, with text coordinates, an icon, a type and
 * spare reserved columns. Upgrading rebuilds the table empty for versions 1 to 9 and only adds the
 * icon column for version 10.
 */
package com.solrazo.passenger.db.entities;

import android.database.sqlite.SQLiteDatabase;

import com.solrazo.passenger.db.utils.QueryUtils;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.utils.Logger;

public class PointOfInterestTable {
    private static final String TAG = PointOfInterest.class.getSimpleName();

    public static void createTable(SQLiteDatabase database) {
        StringBuilder query = new StringBuilder();
        // Plain CREATE TABLE throws if the table already exists, so the upgrade path drops it
        // first.
        query.append("CREATE TABLE ").append("PointOfInterest").append(" (");
        query.append("_id").append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
        query.append("id").append(" TEXT, ");
        query.append("address").append(" TEXT, ");
        query.append("city").append(" TEXT, ");
        query.append("full_address").append(" TEXT, ");
        query.append("latlng").append(" TEXT, ");
        query.append("icon").append(" TEXT, ");
        query.append("type").append(" INTEGER, ");
        query.append("reservedString01").append(" TEXT, ");
        query.append("reservedString02").append(" TEXT, ");
        query.append("reservedString03").append(" TEXT, ");
        query.append("reservedString04").append(" TEXT, ");
        query.append("reservedInt01").append(" INTEGER, ");
        query.append("reservedInt02").append(" INTEGER, ");
        query.append("reservedInt03").append(" INTEGER, ");
        query.append("reservedInt04").append(" INTEGER");
        query.append(")");

        database.execSQL(query.toString());
    }

    public static void upgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // For example, oldVersion 4 drops and recreates the table, and the new table already has
        // icon. oldVersion 10 keeps its rows and gains icon, while 11 or higher matches nothing.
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
                database.execSQL("DROP TABLE IF EXISTS PointOfInterest");
                createTable(database);
                // Without this break, the rebuilt table, which already has icon, would fall into
                // case 10 and have icon added a second time, which SQLite rejects.
                break;
            case 10:
                database.execSQL(QueryUtils.addColumnQuery("PointOfInterest", "icon", "TEXT"));
                break;
        }
    }
}
