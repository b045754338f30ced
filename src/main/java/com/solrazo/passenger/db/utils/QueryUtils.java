package com.solrazo.passenger.db.utils;

/**
 * SQL for upgrading the tables.
 */
public class QueryUtils {

    /**
     * For example ("Booking", "serviceType", "TEXT") gives
     * "ALTER TABLE Booking ADD COLUMN serviceType TEXT".
     */
    public static String addColumnQuery(String table, String column, String type) {
        return "ALTER TABLE " + table + " ADD COLUMN " + column + " " + type;
    }
}
