/*
 * Serves a key/value style Cache SQLite table through a content provider, addressed as the whole
 * table, one row by numeric _id, or rows by the key column. Query, insert, delete and update
 * switch on the matcher code, add the matching WHERE clause, and AND it with any caller selection.
 * Every write notifies the request URI, and query cursors watch that URI. applyBatch runs a list
 * of operations inside one database transaction, so they all succeed or all roll back.
 */
package com.solrazo.passenger.db.providers;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.solrazo.passenger.BuildConfigHelper;

import java.util.ArrayList;

/**
 * A Cache ContentProvider
 * <p/>
 * The following URIs are supported:
 * <p/>
 * <B>Multiple Caches:</B><br/>
 * URI : <code>content://authority/Cache</code><br>
 * Description : This URI lets you query all available Caches.
 * <p/>
 * URI : <code>content://authority/Cache/</code><br>
 * Description : This URI lets you delete the data that match the selectionClause.
 * <p/>
 * <B>Single Cache:</B><br/>
 * URI : <code>content://authority/Cache/_ID/{ID}</code><br>
 * Description : This URI lets you query the {ID} Cache.
 * <p/>
 * URI : <code>content://authority/Cache/_ID/{ID}</code><br>
 * Description : This URI lets you delete the {ID} Cache.
 */
public class CacheContentProvider extends DbContentProvider {

    private static final String tag = CacheContentProvider.class.getSimpleName();

    /**
     * Codes are 1 for the table, 2 for _ID/<digits> and 3 for one segment taken as the key.
     */
    protected static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    public CacheContentProvider() {
        uriMatcher.addURI(getAuthority(), "Cache", 1);
        uriMatcher.addURI(getAuthority(), "Cache/_ID/#", 2);
        // Because * covers a single segment, .../Cache/_ID/7 cannot reach code 3, while
        // .../Cache/user_profile is read as key 'user_profile'.
        uriMatcher.addURI(getAuthority(), "Cache/*", 3);
    }

    public static String getAuthority() {
        // URIs with any other authority get NO_MATCH and throw Unknown URI in every method.
        return BuildConfigHelper.applicationId + ".model.db.CacheContentProvider";
    }

    public static Uri getContentUri() {
        // This URI is the code-1 collection target for insert and for table-wide queries.
        return Uri.parse("content://" + getAuthority() + "/Cache");
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        // The table to query
        switch (uriMatcher.match(uri)) {
            case 1:
                queryBuilder.setTables("Cache");
                break;

            case 2:
                queryBuilder.setTables("Cache");
                // The builder ANDs this condition with the caller's selection.
                queryBuilder.appendWhere("_id=" + "'" + uri.getLastPathSegment() + "'");
                break;

            case 3:
                queryBuilder.setTables("Cache");
                queryBuilder.appendWhere("key=");
                // The escaped literal makes .../Cache/user_profile query key='user_profile'.
                queryBuilder.appendWhereEscapeString(uri.getLastPathSegment());
                break;

            default:
                // If the URI doesn't match any of the known patterns, throw an exception.
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        Cursor cursor = queryBuilder.query(this.database, projection, selection, selectionArgs, null, null, sortOrder);
        // Registering on the request URI links this cursor to the notifyChange calls in the write
        // methods.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        final int type = uriMatcher.match(uri);
        try {
            switch (type) {

                case 1:
                    // SQLiteDatabase.insert returns -1 on failure, so the URI below would then end
                    // in /_ID/-1, which pattern 2 does not match.
                    long id = this.database.insert("Cache", null, values);
                    getContext().getContentResolver().notifyChange(uri, null);
                    // The returned _ID URI can be handed back to query, update or delete to
                    // address just the new row.
                    return Uri.parse(uri + "/_ID/" + id);

                default:
                    throw new IllegalArgumentException("Unknown URI: " + uri);
            }
        } catch (RuntimeException re) {
            throw re;
        }
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        final int type = uriMatcher.match(uri);
        try {
            int rowsDeleted;
            switch (type) {
                case 1:
                    // With no selection, the whole cache is cleared.
                    rowsDeleted = this.database.delete("Cache", selection, selectionArgs);
                    break;
                case 2:
                    String id = uri.getLastPathSegment();
                    if (TextUtils.isEmpty(selection)) {
                        // The id is bound as the single argument when no extra condition is given.
                        rowsDeleted = this.database.delete("Cache", "_id= ?", new String[]{id});
                    } else {
                        // The id is inline, so selectionArgs serve only the caller's selection.
                        rowsDeleted = this.database.delete("Cache", "_id=" + "'" + id + "'" + " and (" + selection + ")", selectionArgs);
                    }
                    break;
                case 3:
                    String key = uri.getLastPathSegment();
                    if (TextUtils.isEmpty(selection)) {
                        rowsDeleted = this.database.delete("Cache", "key= ?", new String[]{key});
                    } else {
                        // sqlEscapeString doubles any quote inside the key, so a key such as a'b
                        // is written as 'a''b'.
                        rowsDeleted = this.database.delete("Cache", "key=" + DatabaseUtils.sqlEscapeString(key) + " and (" + selection + ")", selectionArgs);
                    }
                    break;
                default:
                    throw new IllegalArgumentException("Unknown URI: " + uri);
            }
            // Observers are notified whether or not any row was removed.
            getContext().getContentResolver().notifyChange(uri, null);
            return rowsDeleted;
        } catch (RuntimeException re) {
            throw re;
        }
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        final int type = uriMatcher.match(uri);
        try {
            int rowsUpdated;
            switch (type) {
                case 1:
                    // A null selection rewrites every cached row with values.
                    rowsUpdated = this.database.update("Cache", values, selection, selectionArgs);
                    break;
                case 2:
                    String id = uri.getLastPathSegment();
                    if (TextUtils.isEmpty(selection)) {
                        rowsUpdated = this.database.update("Cache", values, "_id= ?", new String[]{id});
                    } else {
                        rowsUpdated = this.database.update("Cache", values, "_id=" + "'" + id + "'" + " and (" + selection + ")", selectionArgs);
                    }
                    break;
                case 3:
                    String key = uri.getLastPathSegment();
                    if (TextUtils.isEmpty(selection)) {
                        rowsUpdated = this.database.update("Cache", values, "key= ?", new String[]{key});
                    } else {
                        // The key literal and the caller's bound selection together must match for
                        // a row to change.
                        rowsUpdated = this.database.update("Cache", values, "key=" + DatabaseUtils.sqlEscapeString(key) + " and (" + selection + ")", selectionArgs);
                    }
                    break;
                default:
                    throw new IllegalArgumentException("Unknown URI: " + uri);
            }
            getContext().getContentResolver().notifyChange(uri, null);
            return rowsUpdated;
        } catch (RuntimeException re) {
            throw re;
        }
    }

    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        // super.applyBatch dispatches each operation to this provider's write methods, and the
        // open transaction groups their effects.
        this.database.beginTransaction();
        ContentProviderResult[] results;
        try {
            results = super.applyBatch(operations);
            // This is skipped when an operation throws, so endTransaction rolls back the batch.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return results;
    }

}
