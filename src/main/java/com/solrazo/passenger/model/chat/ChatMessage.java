/*
 * Pairs a TcpMsgHead with a TcpMsgBody and a status into one chat message. A message is built
 * either from a database row or by the two builder methods, which fill a fresh head and body. The
 * builders wrap the chat text and template in a GrabChatMessageBody and store its JSON string as
 * the body text, so getBody().getBody() holds JSON rather than raw text. toString and getLog
 * render the message through the shared Gson from GsonUtils.
 */
package com.solrazo.passenger.model.chat;

import android.database.Cursor;

import com.solrazo.passenger.tcp.TcpConstants;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.solrazo.passenger.utils.GsonUtils;
import com.solrazo.passenger.utils.Logger;

public class ChatMessage {
    public static final String TAG = ChatMessage.class.getSimpleName();

    private TcpMsgHead head;
    private TcpMsgBody body;
    /**
     * Starts at -10 until setStatus is called, e.g. by buildMessageFromCursor with the msgStatus
     * column.
     */
    private int status = -10;


    public ChatMessage() {
        head = new TcpMsgHead();
        body = new TcpMsgBody();
    }

    /**
     * Stores the given head and body as they are, which may be null; getLog guards for that case.
     */
    public ChatMessage(TcpMsgHead head, TcpMsgBody body) {
        this.head = head;
        this.body = body;
    }

    /**
     * Reads each value by column name, so the cursor must already point at a row that has all
     * these columns. The head version and the body chatSeqId are not read and keep their defaults.
     */
    public static ChatMessage buildMessageFromCursor(Cursor cursor) {
        ChatMessage message = new ChatMessage();
        message.getHead().setMsgToken(cursor.getString(cursor.getColumnIndex("msgToken")));
        message.getHead().setTimeStamp(cursor.getLong(cursor.getColumnIndex("dateTime")));
        message.getHead().setCap(cursor.getInt(cursor.getColumnIndex("cap")));
        message.getHead().setMsgType(cursor.getInt(cursor.getColumnIndex("msgType")));
        message.getBody().setChatId(cursor.getString(cursor.getColumnIndex("chatId")));
        message.getBody().setBookingCode(cursor.getString(cursor.getColumnIndex("bookingCode")));
        // The body column must hold a non-null blob, since the String constructor rejects null;
        // its bytes are decoded with the charset in TcpConstants.UTF_8.
        byte[] bodyByte = cursor.getBlob(cursor.getColumnIndex("body"));
        message.getBody().setBody(new String(bodyByte, TcpConstants.UTF_8));
        message.getBody().setRepeat(cursor.getInt(cursor.getColumnIndex("repeat")));
        message.getBody().setVersion(cursor.getInt(cursor.getColumnIndex("messageBodyVersion")));
        message.getBody().setFrom(cursor.getInt(cursor.getColumnIndex("msgFrom")));
        message.getBody().setSeqId(cursor.getInt(cursor.getColumnIndex("seqId")));
        message.setStatus(cursor.getInt(cursor.getColumnIndex("msgStatus")));
        return message;
    }

    /**
     * Fields not set here keep their defaults: body seqId 65537, body version 2 and status -10.
     */
    public static ChatMessage buildDefaultMessage(String token,
                                                  String bookingCode,
                                                  String chatId,
                                                  String body,
                                                  String template,
                                                  int from,
                                                  long chatSeqId)
    {
        ChatMessage message;
        message = new ChatMessage();
        TcpMsgHead head = message.getHead();
        TcpMsgBody messageBody = message.getBody();
        head.setMsgToken(token);
        head.setCap(1);
        head.setVersion(1);
        head.setTimeStamp(DateTimeUtils.currentTimeMillis());
        head.setMsgType(1210); // type id is 1210 for chat message
        // The two-argument create keeps a null template as null, unlike the three-argument form
        // used by buildGCMMessage, which turns it into an empty string.
        GrabChatMessageBody grabChatMessageBody = GrabChatMessageBody.create(template, body);
        Logger.debug(TAG, ">>>buildDefaultMessage grabChatMessageBody:" + grabChatMessageBody.toString());
        // The body text is the JSON of grabChatMessageBody, e.g. template "t" and body "hi" give a
        // JSON object whose templateId is "t" and whose text is "hi".
        messageBody.setBody(grabChatMessageBody.toString());
        message.getBody().setChatId(chatId);
        messageBody.setChatSeqId(chatSeqId);
        messageBody.setFrom(from);
        messageBody.setRepeat(0);
        messageBody.setBookingCode(bookingCode);
        return message;
    }

    /**
     * Follows the same steps as buildDefaultMessage, except that translatedText is included and a
     * null template becomes an empty string.
     */
    public static ChatMessage buildGCMMessage(String token,
            String bookingCode,
            String chatId,
            String body,
            String template,
            String translatedText,
            int from,
            long chatSeqId)
    {
        ChatMessage message;
        message = new ChatMessage();
        TcpMsgHead head = message.getHead();
        TcpMsgBody messageBody = message.getBody();
        head.setMsgToken(token);
        head.setCap(1);
        head.setVersion(1);
        head.setTimeStamp(DateTimeUtils.currentTimeMillis());
        head.setMsgType(1210); // type id is 1210 for chat message
        GrabChatMessageBody grabChatMessageBody = GrabChatMessageBody.create(template, body, translatedText);
        Logger.debug(TAG, ">>>buildDefaultMessage grabChatMessageBody:" + grabChatMessageBody.toString());
        messageBody.setBody(grabChatMessageBody.toString());
        message.getBody().setChatId(chatId);
        messageBody.setChatSeqId(chatSeqId);
        messageBody.setFrom(from);
        messageBody.setRepeat(0);
        messageBody.setBookingCode(bookingCode);
        return message;
    }

    public TcpMsgHead getHead() {
        return head;
    }

    public TcpMsgBody getBody() {
        return body;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public String toString() {
        return GsonUtils.getAutoValueGson().toJson(this);
    }

    public String getLog() {
        // Head or body can be null only through the two-argument constructor.
        if (this.getHead() == null || this.getBody() == null) {
            return "head == null || body == null";
        } else {
            return ">>>[MsgType:" + this.getHead().getMsgType()
                    + "] Body:" + this.getBody().toString();
        }
    }
}
