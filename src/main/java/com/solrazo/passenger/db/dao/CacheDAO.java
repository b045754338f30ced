/*
 * Keeps string key/value pairs in the cache content provider, each row stamped with the time it
 * was written. Writes go through ADAO, which removes rows with the same key before inserting, and
 * findLatestByKey reads the newest row for a key. A single shared instance is used, and it needs
 * setContext before use.
 */
package com.solrazo.passenger.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.solrazo.passenger.db.providers.CacheContentProvider;

import java.util.List;

public final class CacheDAO extends ADAO<Pair<String, String>> {

    protected static final CacheDAO instance = new CacheDAO();

    private CacheDAO() { }

    public static CacheDAO getInstance() {
        return instance;
    }

    /**
     * Returns null for an empty key or when nothing matches. Rows are sorted by update_time
     * descending, so the first is the most recently written.
     */
    public Pair<String, String> findLatestByKey(String key) {
        Pair<String, String> cache = null;
        if (!TextUtils.isEmpty(key)) {
            List<Pair<String, String>> list = query("key = ?", new String[]{key}, "update_time DESC");
            if (list != null && list.size() != 0) {
                cache = list.get(0);
            }
        }
        return cache;
    }

    protected ContentValues toContentValues(Pair<String, String> item) {
        ContentValues values = null;
        if (item != null) {
            values = new ContentValues();
            values.put("key", item.first);
            values.put("value", item.second);
            // The timestamp is taken when the pair is converted, not from the pair itself, and
            // toPair does not read it back.
            values.put("update_time", System.currentTimeMillis());
        }
        return values;
    }

    protected Pair<String, String> toPair(Cursor cursor) {
        Pair<String, String> cache = null;
        if (cursor != null) {
            String key = cursor.getString(cursor.getColumnIndexOrThrow("key"));
            String value = cursor.getString(cursor.getColumnIndexOrThrow("value"));
            cache = new Pair<>(key, value);
        }
        return cache;
    }

    protected String getKey(Pair<String, String> item) {
        return item.first;
    }

    @Override
    protected String getKeyColumn() {
        return "key";
    }

    @Override
    protected Uri getContentUri() {
        return CacheContentProvider.getContentUri();
    }

    @Override
    protected String getAuthority() {
        return CacheContentProvider.getAuthority();
    }

    @Override
    protected Pair<String, String> fromCursor(Cursor cursor) {
        return toPair(cursor);
    }
}
