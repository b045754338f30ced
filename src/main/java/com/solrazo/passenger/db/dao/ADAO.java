/*
 * Generic base for objects kept in a content provider, where each subclass supplies the authority,
 * content URI, key column, item key and the mapping between items and rows. Writes replace by key:
 * insertItem deletes the row whose key matches before inserting, and insertAll first runs a batch
 * delete of every item's key and then a batch insert. Batches go through applyBatch, which turns
 * the provider's results into one affected-row count, and query walks a cursor through fromCursor
 * into a list. setContext must be called before any other method, since each one reads the stored
 * context.
 */
package com.solrazo.passenger.db.dao;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class ADAO<T> {

    protected Context context;

    protected ADAO() { }

    /**
     * Keeps the application context rather than the one passed in, so the DAO does not hold on to
     * a shorter-lived context such as an activity.
     */
    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Returns false for a null item. The insert counts as failed when the provider returns no URI,
     * or one whose last segment is "-1", treating a row id of -1 as a failed insert.
     */
    public boolean insertItem(T item) {
        if (item == null)
            return false;
        deleteByKey(getKey(item));
        ContentValues values = toContentValues(item);
        Uri uri = context.getContentResolver().insert(getContentUri(), values);
        return uri != null && !"-1".equalsIgnoreCase(uri.getLastPathSegment());
    }

    /**
     * Deletes every row whose key column equals key. An empty or null key deletes nothing and
     * returns false, as does a delete that matched no row.
     */
    public boolean deleteByKey(String key) {
        return !TextUtils.isEmpty(key)
                && context.getContentResolver()
                        .delete(getContentUri(), getKeyColumn()+" = ? ", new String[]{key}) > 0;
    }

    /**
     * Returns only the rows inserted, not those removed by the earlier deletes. Items whose
     * toContentValues gives null are left out of the insert batch.
     */
    public int insertAll(List<T> items) {
        int affectedCount = 0;
        if (items != null && !items.isEmpty()) {
            deleteAll(items);
            ArrayList<ContentProviderOperation> ops = new ArrayList<>();
            for (T item : items) {
                ContentValues values = toContentValues(item);
                if (values != null) {
                    ContentProviderOperation op =
                            ContentProviderOperation.newInsert(getContentUri())
                            .withValues(values)
                            .build();
                    ops.add(op);
                }
            }
            affectedCount = applyBatch(ops);
        }
        return affectedCount;
    }

    /**
     * One delete per item, keyed by getKey. The result adds up the rows removed across all
     * operations, e.g. three items each matching one row gives 3.
     */
    public int deleteAll(List<T> items) {
        int affectedCount = 0;
        if (items != null && !items.isEmpty()) {
            ArrayList<ContentProviderOperation> ops = new ArrayList<>();
            for (T item : items) {
                ContentProviderOperation op =
                        ContentProviderOperation.newDelete(getContentUri())
                        .withSelection(getKeyColumn()+" = ? ", new String[]{getKey(item)})
                        .build();
                ops.add(op);
            }
            affectedCount = applyBatch(ops);
        }
        return affectedCount;
    }

    /**
     * Works like deleteAll but takes the keys directly and skips null keys; if every key is null
     * the batch is empty and 0 is returned.
     */
    public int deleteAllByKeys(Set<String> keys) {
        int affectedCount = 0;
        if (keys != null && !keys.isEmpty()) {
            ArrayList<ContentProviderOperation> ops = new ArrayList<>();
            for (String key : keys) {
                if (key == null)
                    continue;
                ContentProviderOperation op =
                        ContentProviderOperation.newDelete(getContentUri())
                        .withSelection(getKeyColumn()+" = ? ", new String[]{key})
                        .build();
                ops.add(op);
            }
            affectedCount = applyBatch(ops);
        }
        return affectedCount;
    }

    /**
     * Sums the results: a delete or update result carries a row count, while an insert result
     * carries only a URI and counts as one. E.g. two deletes removing 1 and 2 rows plus two
     * inserts give 5. An empty or null list returns 0 without calling the resolver.
     */
    protected int applyBatch(ArrayList<ContentProviderOperation> ops) {
        int affectedCount = 0;

        ContentProviderResult[] results = null;
        if (ops != null && !ops.isEmpty()) {
            try {
                results = context.getContentResolver().applyBatch(getAuthority(), ops);
            } catch (RemoteException | OperationApplicationException e) {
                // a failed batch counts as no affected rows
            }
        }

        if (results != null) {
            for (ContentProviderResult result : results) {
                if (result.count != null) {
                    affectedCount += result.count;
                } else if (result.uri != null) {
                    affectedCount += 1;
                }
            }
        }

        return affectedCount;
    }

    /**
     * Returns a possibly empty list, never null. Rows that fromCursor maps to null are dropped,
     * and the cursor is closed in the finally block even if fromCursor throws.
     */
    protected List<T> query(String selection, String[] selectionArgs, String sortOrder) {
        List<T> items = new ArrayList<>();
        Cursor cursor = context.getContentResolver()
                .query(getContentUri(), null, selection, selectionArgs, sortOrder);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        T item = fromCursor(cursor);
                        if (item != null)
                            items.add(item);
                        cursor.moveToNext();
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return items;
    }

    /**
     * Passes the call to the resolver on this DAO's URI and returns the provider's affected-row
     * count.
     */
    protected int delete(String selection, String[] selectionArgs) {
        return context.getContentResolver().delete(getContentUri(), selection, selectionArgs);
    }

    protected int update(ContentValues values, String selection, String[] selectionArgs) {
        return context.getContentResolver().update(getContentUri(), values, selection, selectionArgs);
    }

    /**
     * Subclasses supply these. getKey must return the value stored under getKeyColumn, because
     * every delete matches that column against it.
     */
    protected abstract String getAuthority();

    protected abstract Uri getContentUri();

    protected abstract String getKeyColumn();

    protected abstract String getKey(T item);

    protected abstract T fromCursor(Cursor cursor);

    protected abstract ContentValues toContentValues(T item);

}
