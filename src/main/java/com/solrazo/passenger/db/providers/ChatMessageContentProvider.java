/*
 * Serves the chat_message SQLite table through a content provider. Inserts act as upserts keyed on
 * msgToken. Query supports the whole table or the table capped by a row limit. Delete and update
 * work only on the table URI, with the caller's selection. The matcher is built once, when the
 * class loads. Query cursors watch the fixed ChatMessageTable.CONTENT_URI, while writes notify the
 * request URI.
 */
package com.solrazo.passenger.db.providers;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.solrazo.passenger.db.entities.ChatMessageTable;
import com.solrazo.passenger.db.utils.DbContract;
import com.solrazo.passenger.utils.Logger;

public class ChatMessageContentProvider extends DbContentProvider {

	public static final String tag = ChatMessageContentProvider.class.getSimpleName();
	/**
	 * Static fields initialize in textual order, so tag is set before buildUriMatcher calls
	 * getAuthority. If the two lines were swapped, the authority would end in "null".
	 */
	private static final UriMatcher uriMatcher = buildUriMatcher();

	public static String getAuthority(){
		return DbContract.DB_PACKAGE + "." + ChatMessageContentProvider.tag;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		StringBuilder whereClause = new StringBuilder();
		String table = "chat_message";
		Uri notificationUri = ChatMessageTable.CONTENT_URI;

		String limit = null;

		switch (uriMatcher.match(uri)) {
			case 100:
				break;
			case 105:
				// parseId reads the last segment as a number, so .../chat_message/limit/20 becomes
				// LIMIT 20. Code 100 leaves limit null, and all rows are returned.
				limit  = String.valueOf(ContentUris.parseId(uri));
				break;
			default:
				throw new IllegalStateException( "Invalid URI " + uri + " id is " + uriMatcher.match(uri));
		}

		// This joins the caller's selection onto any clause built above, adding parentheses only
		// when both are present.
		if(!TextUtils.isEmpty(whereClause) && !TextUtils.isEmpty(selection)){
			whereClause.append(" AND (");
			whereClause.append(selection);
			whereClause.append(")");
		}else if(TextUtils.isEmpty(whereClause) && !TextUtils.isEmpty(selection)){
			whereClause.append(selection);
		}

		Cursor cursor = database.query(table, projection, whereClause.toString(), selectionArgs, null, null, sortOrder, limit);
		if(cursor != null && this.getContext() != null){
			// Every cursor, limited or not, watches the same fixed URI rather than the request
			// URI.
			cursor.setNotificationUri(getContext().getContentResolver(), notificationUri);
		}
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long id = 0;
		int matchCase = uriMatcher.match(uri);
		switch(matchCase){
			case 100:
				String[] msgToken = {values.getAsString("msgToken")};
				// Update an existing message with the same token first, insert only if none was updated
				int updated = database.update("chat_message", values, "msgToken=?", msgToken);
				if(updated > 0) {
					Cursor rowCursor = database.query("chat_message", new String[]{"rowid"}, "msgToken=?", msgToken, null, null, null, "1");
					if(rowCursor != null) {
						if(rowCursor.moveToFirst()) {
							id = rowCursor.getLong(0);
						}
						rowCursor.close();
					}
				}
				// A new row is inserted only when no existing row matched the token. In that case
				// insert's -1 on failure carries into id.
				if(updated < 1) {
					id = database.insert("chat_message", null, values);
					Logger.debug(tag, "Insert new chat message " + id);
				}

				Uri item = ChatMessageTable.getItemUri(id);
				// Only a positive id yields an item URI and a notification. A failed insert, or a
				// matched row that the lookup did not find (id left at 0), returns null.
				if(id > 0){
					if(getContext() != null){
						getContext().getContentResolver().notifyChange(uri, null);
					}
				}else{
					item = null;
				}

				return item;
			default:
				throw new IllegalStateException( "Unknown URI");
		}
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		switch(uriMatcher.match(uri)){
			case 100:
				int rows = database.delete("chat_message", selection, selectionArgs);
				// A null selection always notifies. Otherwise a filtered delete that matched
				// nothing, such as msgToken='x' with no such row, sends no notification.
				if(selection == null || rows != 0){
					if(getContext() != null){
						getContext().getContentResolver().notifyChange(uri, null);
					}
				}
				return rows;
			default:
				throw new IllegalStateException( "Unknown URI");
		}
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		switch(uriMatcher.match(uri)){
			case 100:
				int rows = database.update("chat_message", values, selection, selectionArgs);
				// Observers hear about an update only when at least one row changed.
				if(rows > 0 && getContext() != null){
					getContext().getContentResolver().notifyChange(uri, null);
				}
				return rows;
			default:
				throw new IllegalStateException( "Unknown URI");
		}
	}

	@Override
	public int bulkInsert(Uri uri, ContentValues[] values) {
		// The inherited bulkInsert calls insert once per entry, so each entry goes through the
		// msgToken upsert, and the count of entries is returned.
		return super.bulkInsert(uri, values);
	}

	private static UriMatcher buildUriMatcher(){
		UriMatcher cUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		String authority = getAuthority();
		cUriMatcher.addURI(authority, "chat_message", 100);
		cUriMatcher.addURI(authority, "chat_message/#", 101);
		cUriMatcher.addURI(authority, "chat_message/send/#", 102);
		cUriMatcher.addURI(authority, "chat_message/ack/#", 103);
		cUriMatcher.addURI(authority, "chat_message/chat_id/#", 104);
		cUriMatcher.addURI(authority, "chat_message/limit/#", 105);
		return cUriMatcher;
	}
}
