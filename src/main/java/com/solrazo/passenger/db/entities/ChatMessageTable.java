/*
 * Holds the chat_message schema and the content URIs used to reach it through
 * ChatMessageContentProvider's authority. Each message needs a unique, non-null msgToken, and
 * every upgrade drops the table and recreates it empty whatever the versions are.
 */
package com.solrazo.passenger.db.entities;

import android.content.ContentUris;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

import com.solrazo.passenger.db.providers.ChatMessageContentProvider;
import com.solrazo.passenger.utils.Logger;

public class ChatMessageTable implements BaseColumns {
    public static final String TAG = ChatMessageTable.class.getSimpleName();
    /**
     * This is read during class initialisation, so the provider's getAuthority must be usable
     * before any URI constant below is touched.
     */
    private static final String AUTHORITY = ChatMessageContentProvider.getAuthority();
    private static final Uri BASE_URI = Uri.parse("content://" + AUTHORITY);

    public static final Uri CONTENT_URI = BASE_URI.buildUpon().appendPath("chat_message").build();
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/" + AUTHORITY + "chat_message";
    public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/" + AUTHORITY + "chat_message";

    public static void createTable(SQLiteDatabase database) {
        StringBuilder query = new StringBuilder();
        query.append("CREATE TABLE ").append("chat_message").append(" (");
        query.append(BaseColumns._ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT, ");
        // UNIQUE makes SQLite reject a second row with the same msgToken unless the insert uses a
        // conflict policy such as replace or ignore.
        query.append("msgToken").append(" TEXT UNIQUE NOT NULL, ");
        query.append("chatId").append(" TEXT, ");
        query.append("bookingCode").append(" TEXT, ");
        query.append("cap").append(" INTEGER NOT NULL, ");
        query.append("version").append(" INTEGER NOT NULL, ");
        query.append("msgType").append(" INTEGER NOT NULL, ");
        // body is a BLOB, so message content is stored as raw bytes rather than text.
        query.append("body").append(" BLOB, ");
        query.append("msgFrom").append(" INTEGER NOT NULL, ");
        query.append("seqId").append(" INTEGER, ");
        query.append("chatSeqId").append(" INTEGER, ");
        query.append("ack").append(" TEXT, ");
        query.append("msgStatus").append(" INTEGER NOT NULL, ");
        query.append("repeat").append(" INTEGER NOT NULL, ");
        query.append("messageBodyVersion").append(" INTEGER, ");
        query.append("dateTime").append(" INTEGER NOT NULL");
        query.append(")");

        database.execSQL(query.toString());
    }

    public static void upgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Logger.warn(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
        database.execSQL("DROP TABLE IF EXISTS chat_message");
        createTable(database);
    }

    public static Uri getLimitUri(int limit) {
        Uri limitUri = ContentUris.withAppendedId(CONTENT_URI.buildUpon().appendPath("limit").build(), limit);
        return limitUri;
    }

    public static Uri getContentUri() {
        return CONTENT_URI;
    }

    public static Uri getItemUri(long messageId) {
        Uri uri = ContentUris.withAppendedId(CONTENT_URI, messageId);
        return uri;
    }

}
