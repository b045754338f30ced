/*
 * Creates the Cache table of text key, value and update_time rows. Any upgrade drops and recreates
 * it, which discards all cached entries whatever the versions are.
 */
package com.solrazo.passenger.db.entities;

import android.database.sqlite.SQLiteDatabase;

import com.solrazo.passenger.utils.Logger;

public class CacheTable {

    private static final String TAG = CacheTable.class.getSimpleName();

    public static void createTable(SQLiteDatabase database) {
        StringBuilder query = new StringBuilder();
        // Plain CREATE TABLE throws if Cache already exists, so upgrade must drop it first.
        query.append("CREATE TABLE ").append("Cache").append(" (");
        query.append("_id").append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
        query.append("key").append(" TEXT, ");
        query.append("value").append(" TEXT, ");
        query.append("update_time").append(" TEXT");
        query.append(")");

        database.execSQL(query.toString());
    }

    public static void upgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Logger.warn(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
        database.execSQL("DROP TABLE IF EXISTS Cache");
        createTable(database);
    }

}
