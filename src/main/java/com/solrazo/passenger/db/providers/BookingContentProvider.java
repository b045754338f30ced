/*
 * Serves the Booking SQLite table through a content provider with three URI shapes: the whole
 * table, one row by numeric _id, or rows by bookingId. The constructor registers those shapes on
 * the shared matcher. Query, insert, delete and update each switch on the matched code to build
 * the WHERE clause, then combine it with any caller selection. Each write notifies observers of
 * the request URI, and query cursors watch that same URI, so they can requery after changes.
 * applyBatch runs a list of operations inside one transaction on the database opened by the base
 * class.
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
 * A Booking ContentProvider
 * <p/>
 * The following URIs are supported:
 * <p/>
 * <B>Multiple Bookings:</B><br/>
 * URI : <code>content://authority/Booking</code><br>
 * Description : This URI lets you query all available Bookings.
 * <p/>
 * URI : <code>content://authority/Booking</code><br>
 * Description : This URI lets you delete the data that match the selectionClause.
 * <p/>
 * <B>Single Booking:</B><br/>
 * URI : <code>content://authority/Booking/_ID/{ID}</code><br>
 * Description : This URI lets you query the {ID} Booking.
 * <p/>
 * URI : <code>content://authority/Booking/_ID/{ID}</code><br>
 * Description : This URI lets you delete the {ID} Booking.
 */
public class BookingContentProvider extends DbContentProvider {

    private static final String tag = BookingContentProvider.class.getSimpleName();

    /**
     * Every switch below depends on these codes: 1 is the table, 2 is _ID plus a number, and 3 is
     * any single segment after Booking.
     */
    protected static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    public BookingContentProvider() {
        uriMatcher.addURI(getAuthority(), "Booking", 1);
        uriMatcher.addURI(getAuthority(), "Booking/_ID/#", 2);
        uriMatcher.addURI(getAuthority(), "Booking/*", 3);
    }

    public static String getAuthority() {
        // A URI whose authority differs from this string gets NO_MATCH, and every method then
        // throws Unknown URI.
        return BuildConfigHelper.applicationId + ".model.db.BookingContentProvider";
    }

    public static Uri getContentUri() {
        // This collection URI matches code 1, and insert appends /_ID/<id> to it.
        return Uri.parse("content://" + getAuthority() + "/Booking");
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        // The table to query
        switch (uriMatcher.match(uri)) {
            case 1:
                queryBuilder.setTables("Booking");
                break;

            case 2:
                queryBuilder.setTables("Booking");
                // SQLiteQueryBuilder ANDs this fragment with the caller's selection, so a
                // selection can only narrow the single-row match.
                queryBuilder.appendWhere("_id=" + "'" + uri.getLastPathSegment() + "'");
                break;

            case 3:
                queryBuilder.setTables("Booking");
                queryBuilder.appendWhere("bookingId=");
                // appendWhereEscapeString quotes and escapes the segment, so .../Booking/B42
                // becomes bookingId='B42'.
                queryBuilder.appendWhereEscapeString(uri.getLastPathSegment());
                break;

            default:
                // If the URI doesn't match any of the known patterns, throw an exception.
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        Cursor cursor = queryBuilder.query(this.database, projection, selection, selectionArgs, null, null, sortOrder);
        // Watching the request URI lets the notifyChange calls in the write methods below prompt
        // this cursor to reload.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        // Only the collection URI (code 1) accepts inserts, and single-row URIs fall to the
        // default branch.
        final int type = uriMatcher.match(uri);
        try {
            switch (type) {

                case 1:
                    // SQLiteDatabase.insert returns -1 on failure, so the returned URI then ends
                    // in /-1; otherwise it ends in the new row id, e.g. .../Booking/_ID/42.
                    long id = this.database.insert("Booking", null, values);
                    getContext().getContentResolver().notifyChange(uri, null);
                    // The result matches pattern 2 and can be passed back to query, update or
                    // delete. A failed insert gives /_ID/-1, which '#' does not match because '-'
                    // is not a digit.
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
                    // With a null or empty selection, the table-wide call removes every row.
                    rowsDeleted = this.database.delete("Booking", selection, selectionArgs);
                    break;
                case 2:
                    String id = uri.getLastPathSegment();
                    if (TextUtils.isEmpty(selection)) {
                        // With no caller selection, the id is bound as the only argument.
                        rowsDeleted = this.database.delete("Booking", "_id= ?", new String[]{id});
                    } else {
                        // The id is written inline here, so the caller's selectionArgs fill only
                        // the placeholders inside their own selection.
                        rowsDeleted = this.database.delete("Booking", "_id=" + "'" + id + "'" + " and (" + selection + ")", selectionArgs);
                    }
                    break;
                case 3:
                    String bookingId = uri.getLastPathSegment();
                    if (TextUtils.isEmpty(selection)) {
                        rowsDeleted = this.database.delete("Booking", "bookingId= ?", new String[]{bookingId});
                    } else {
                        // sqlEscapeString wraps the value in quotes and doubles inner quotes, so
                        // O'Hare becomes 'O''Hare'. The placeholders that remain belong only to
                        // the caller's selection.
                        rowsDeleted = this.database.delete("Booking", "bookingId=" + DatabaseUtils.sqlEscapeString(bookingId) + " and (" + selection + ")", selectionArgs);
                    }
                    break;
                default:
                    throw new IllegalArgumentException("Unknown URI: " + uri);
            }
            // This runs even when no row was deleted.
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
                    // With no selection, values are written to every row.
                    rowsUpdated = this.database.update("Booking", values, selection, selectionArgs);
                    break;
                case 2:
                    String id = uri.getLastPathSegment();
                    if (TextUtils.isEmpty(selection)) {
                        rowsUpdated = this.database.update("Booking", values, "_id= ?", new String[]{id});
                    } else {
                        rowsUpdated = this.database.update("Booking", values, "_id=" + "'" + id + "'" + " and (" + selection + ")", selectionArgs);
                    }
                    break;
                case 3:
                    String bookingId = uri.getLastPathSegment();
                    if (TextUtils.isEmpty(selection)) {
                        rowsUpdated = this.database.update("Booking", values, "bookingId= ?", new String[]{bookingId});
                    } else {
                        rowsUpdated = this.database.update("Booking", values, "bookingId=" + DatabaseUtils.sqlEscapeString(bookingId) + " and (" + selection + ")", selectionArgs);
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
        // super.applyBatch calls this provider's insert, update or delete for each operation, so
        // opening the transaction first makes them commit or roll back together.
        this.database.beginTransaction();
        ContentProviderResult[] results;
        try {
            results = super.applyBatch(operations);
            // This is reached only if no operation threw. Otherwise endTransaction in the finally
            // block rolls back all of them, and the exception propagates to the caller.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return results;
    }

}
