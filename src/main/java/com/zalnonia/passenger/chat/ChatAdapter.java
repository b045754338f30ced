/*
 * Binds a cursor of chat rows to list rows, with one layout for both senders. getItemViewType
 * splits rows on msgFrom, so a recycled view stays with its own side. bindView sets the gravity
 * and the bubble colour, puts in the text from readText and fills the info line. For the
 * passenger's rows that line also carries the status word from statusText.
 */
package com.zalnonia.passenger.chat;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonParseException;
import com.solrazo.passenger.model.chat.GrabChatMessageBody;
import com.solrazo.passenger.tcp.TcpConstants;
import com.solrazo.passenger.utils.GsonUtils;
import com.zalnonia.passenger.R;

import java.util.Date;

/**
 * Rows of the chat: the driver's messages (msgFrom 0) on the start side, the passenger's own on
 * the end side with their delivery state (1100 sending, 1101 sent, 1102 delivered, 1103 read).
 */
public class ChatAdapter extends CursorAdapter {
    private static final int TYPE_DRIVER = 0;
    private static final int TYPE_PASSENGER = 1;

    private final LayoutInflater inflater;

    public ChatAdapter(Context context, Cursor cursor, int flags) {
        super(context, cursor, flags);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two values getItemViewType can return, TYPE_DRIVER and TYPE_PASSENGER.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        Cursor cursor = (Cursor) getItem(position);
        // Any msgFrom other than 0 counts as the passenger's; for example, 1 maps to
        // TYPE_PASSENGER.
        return cursor.getInt(cursor.getColumnIndex("msgFrom")) == 0 ? TYPE_DRIVER : TYPE_PASSENGER;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(R.layout.item_chat_message, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        boolean fromDriver = cursor.getInt(cursor.getColumnIndex("msgFrom")) == 0;
        ((LinearLayout) view).setGravity(fromDriver ? Gravity.START : Gravity.END);
        TextView text = (TextView) view.findViewById(R.id.chat_message_text);
        TextView info = (TextView) view.findViewById(R.id.chat_message_info);
        text.setBackgroundResource(fromDriver ? R.color.chat_bubble_driver : R.color.chat_bubble_passenger);
        text.setText(readText(cursor));

        // dateTime is read as epoch milliseconds and formatted by the device's 12 or 24 hour
        // setting.
        String time = DateFormat.getTimeFormat(context).format(new Date(cursor.getLong(cursor.getColumnIndex("dateTime"))));
        if (fromDriver) {
            info.setText(time);
        } else {
            // The driver's rows show only the time, while the passenger's rows fill
            // chat_message_info with the time and the status text.
            info.setText(context.getString(R.string.chat_message_info, time,
                    context.getString(statusText(cursor.getInt(cursor.getColumnIndex("msgStatus"))))));
        }
    }

    /**
     * Bodies of version 2 are a JSON message body whose text (and translation, when the server
     * gave one) is shown; older bodies are the text itself.
     */
    private static String readText(Cursor cursor) {
        byte[] bytes = cursor.getBlob(cursor.getColumnIndex("body"));
        // A null body blob gives an empty message instead of a failure.
        String body = bytes == null ? "" : new String(bytes, TcpConstants.UTF_8);
        if (cursor.getInt(cursor.getColumnIndex("messageBodyVersion")) == 2) {
            try {
                GrabChatMessageBody messageBody = GsonUtils.getAutoValueGson().fromJson(body, GrabChatMessageBody.class);
                if (messageBody != null && messageBody.text() != null) {
                    // For example, text "Hi" with translation "Halo" shows as "Hi" and "Halo" on
                    // two lines, while an empty translation shows just "Hi".
                    return TextUtils.isEmpty(messageBody.translatedText())
                            ? messageBody.text()
                            : messageBody.text() + "\n" + messageBody.translatedText();
                }
            } catch (JsonParseException | IllegalStateException e) {
                // not a message body after all: shown as it came
            }
        }
        // Reached for bodies of other versions, for JSON that fails to parse, and for a version 2
        // body that parses to null or has no text.
        return body;
    }

    private static int statusText(int status) {
        switch (status) {
            case 1101:
                return R.string.chat_status_sent;
            case 1102:
                return R.string.chat_status_delivered;
            case 1103:
                return R.string.chat_status_read;
            default:
                // 1100 and any status not listed above fall back to the sending label.
                return R.string.chat_status_sending;
        }
    }
}
