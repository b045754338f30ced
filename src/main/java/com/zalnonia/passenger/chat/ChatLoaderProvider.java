package com.zalnonia.passenger.chat;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.solrazo.passenger.db.entities.ChatMessageTable;

/**
 * Makes the loaders of the chat screen. The messages loader reads one booking's rows of the chat
 * table, oldest first, and reloads whenever the table changes (a message stored, acked or read).
 */
public class ChatLoaderProvider {
    public static final int LOADER_MESSAGES = 1;

    private final Context context;
    private final String bookingCode;

    public ChatLoaderProvider(Context context, String bookingCode) {
        this.context = context;
        this.bookingCode = bookingCode;
    }

    public Loader<Cursor> createLoader(int id) {
        switch (id) {
            case LOADER_MESSAGES:
                return new CursorLoader(context, ChatMessageTable.getContentUri(), null,
                        "bookingCode=?", new String[]{bookingCode}, "dateTime ASC, _id ASC");
            default:
                throw new IllegalArgumentException("Wrong loader id: " + id);
        }
    }
}
