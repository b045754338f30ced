/*
 * Serves the BookingItinerary SQLite table through a content provider, using the same three URI
 * shapes as the booking provider: the whole table, one row by numeric _id, or rows by bookingId.
 * Each CRUD method switches on the matcher code to choose its WHERE clause and merges in the
 * caller's selection. Writes notify the request URI, which is the URI query cursors register on.
 * There is no batch override, so a batch runs each operation without a shared transaction here.
 */
package com.solrazo.passenger.db.providers;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.solrazo.passenger.BuildConfigHelper;

/**
 * A BookingItinerary ContentProvider
 *
 * The following URIs are supported:
 *
 * <B>Multiple BookingItineraries:</B><br/>
 * URI : <code>content://authority/BookingItinerary</code><br>
 * Description : This URI lets you query all available BookingItineraries.
 *
 * URI : <code>content://authority/BookingItinerary/</code><br>
 * Description : This URI lets you delete the data that match the selectionClause.
 *
 * <B>Single BookingItinerary:</B><br/>
 * URI : <code>content://authority/BookingItinerary/_ID/{ID}</code><br>
 * Description : This URI lets you query the {ID} BookingItinerary.
 *
 * URI : <code>content://authority/BookingItinerary/_ID/{ID}</code><br>
 * Description : This URI lets you delete the {ID} BookingItinerary.
 */
public class BookingItineraryContentProvider extends DbContentProvider {

	protected static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

	public BookingItineraryContentProvider() {
		uriMatcher.addURI(getAuthority(), "BookingItinerary", 1);
		uriMatcher.addURI(getAuthority(), "BookingItinerary/_ID/#", 2);
		// The * matches one segment only, so .../BookingItinerary/B42 gives code 3, while
		// _ID/<digits> gives code 2.
		uriMatcher.addURI(getAuthority(), "BookingItinerary/*", 3);
	}

	public static String getAuthority() {
		// Both the matcher and getContentUri use this authority, so they stay consistent with each
		// other.
		return BuildConfigHelper.applicationId + ".model.db.BookingItineraryContentProvider";
	}
	
	public static Uri getContentUri()
	{
		// This URI matches code 1, which is the only code insert accepts.
		return Uri.parse("content://" + getAuthority() + "/BookingItinerary");
	}

	@Override
	public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

		SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

		// The table to query
		switch (uriMatcher.match(uri)) {
			case 1 :
				queryBuilder.setTables("BookingItinerary");
				break;

			case 2 :
				queryBuilder.setTables("BookingItinerary");
				// The builder ANDs this clause with any caller selection, in parentheses.
				queryBuilder.appendWhere("_id=" + "'" + uri.getLastPathSegment() + "'");
				break;

			case 3 :
				queryBuilder.setTables("BookingItinerary");
				queryBuilder.appendWhere("bookingId=");
				// The segment is quoted and escaped, so .../BookingItinerary/B42 filters on
				// bookingId='B42'.
				queryBuilder.appendWhereEscapeString(uri.getLastPathSegment());
				break;

			default:
				// If the URI doesn't match any of the known patterns, throw an exception.
				throw new IllegalArgumentException("Unknown URI: " + uri);
		}
		Cursor cursor = queryBuilder.query(this.database, projection, selection,
				selectionArgs, null, null, sortOrder);
		// The cursor watches the request URI, which the write methods below notify.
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

				case 1 :
					long id = this.database.insert("BookingItinerary", null, values);
					getContext().getContentResolver().notifyChange(uri, null);
					// Appending /_ID/<rowid> gives a code-2 URI for the new row, for example
					// .../BookingItinerary/_ID/12.
					return Uri.parse(uri + "/_ID/" + id);

				default:
					throw new IllegalArgumentException("Unknown URI: " + uri);
			}
		}
		catch(RuntimeException re) {
			throw re;
		}
	}

	@Override
	public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
		final int type = uriMatcher.match(uri);
		try {
			int rowsDeleted;
			switch (type) {
				case 1 :
					// A null selection deletes all itineraries.
					rowsDeleted = this.database.delete("BookingItinerary", selection, selectionArgs);
					break;
				case 2 :
					String id = uri.getLastPathSegment();
					if (TextUtils.isEmpty(selection)) {
						rowsDeleted = this.database.delete("BookingItinerary", "_id= ?",new String[]{id});
					}
					else {
						// The id is inline, so selectionArgs bind only the placeholders in the
						// caller's selection.
						rowsDeleted = this.database.delete("BookingItinerary", "_id=" + "'" + id + "'" + " and (" + selection + ")", selectionArgs);
					}
					break;
				case 3 :
					String bookingId = uri.getLastPathSegment();
					if (TextUtils.isEmpty(selection)) {
						rowsDeleted = this.database.delete("BookingItinerary", "bookingId= ?",new String[]{bookingId});
					}
					else {
						// Quoting through sqlEscapeString keeps a bookingId that contains quotes
						// valid inside the inline literal.
						rowsDeleted = this.database.delete("BookingItinerary", "bookingId=" + DatabaseUtils.sqlEscapeString(bookingId) + " and (" + selection + ")", selectionArgs);
					}
					break;
				default:
					throw new IllegalArgumentException("Unknown URI: " + uri);
			}
			getContext().getContentResolver().notifyChange(uri, null);
			return rowsDeleted;
		}
		catch(RuntimeException re) {
			throw re;
		}
	}

	@Override
	public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		final int type = uriMatcher.match(uri);
		try {
			int rowsUpdated;
			switch (type) {
				case 1 :
					// A null selection applies values to every row.
					rowsUpdated = this.database.update("BookingItinerary", values, selection, selectionArgs);
					break;
				case 2 :
					String id = uri.getLastPathSegment();
					if (TextUtils.isEmpty(selection)) {
						rowsUpdated = this.database.update("BookingItinerary", values,"_id= ?",new String[]{id});
					}
					else {
						// The caller's condition can narrow the _id match but cannot widen it.
						rowsUpdated = this.database.update("BookingItinerary", values, "_id=" + "'" + id + "'" + " and (" + selection + ")", selectionArgs);
					}
					break;
				case 3 :
				String bookingId = uri.getLastPathSegment();
				if (TextUtils.isEmpty(selection)) {
					rowsUpdated = this.database.update("BookingItinerary", values,"bookingId= ?",new String[]{bookingId});
				}
				else {
					rowsUpdated = this.database.update("BookingItinerary", values, "bookingId=" + DatabaseUtils.sqlEscapeString(bookingId) + " and (" + selection + ")", selectionArgs);
				}
				break;
			default:
				throw new IllegalArgumentException("Unknown URI: " + uri);
			}
			// Observers are notified even when zero rows changed.
			getContext().getContentResolver().notifyChange(uri, null);
			return rowsUpdated;
		}
		catch(RuntimeException re) {
			throw re;
		}
	}

}
