/*
 * Mutable body of a TCP chat message holding routing fields, the message text and sequence
 * numbers, serialized to JSON by toString. Most setters return this so calls can be chained.
 * setClientId, setToken, setStatus and setVersion return void and so end a chain.
 */
package com.solrazo.passenger.model.chat;

import com.solrazo.passenger.utils.GsonUtils;

public final class TcpMsgBody {


    private String clientId;
    private String bookingCode;
    private String chatId;
    private String token;
    /**
     * Until set, from, repeat and chatSeqId hold -10, seqId holds 65537, version holds 2 and
     * status holds 0; the ChatMessage builders overwrite only some of these.
     */
    private int from = -10;
    /**
     * In the ChatMessage builders this holds the JSON of a GrabChatMessageBody;
     * buildMessageFromCursor fills it from a stored blob.
     */
    private String body;
    private int seqId = 65537;
    private int repeat = -10;
    private int status;
    private int version = 2;
    private long chatSeqId = -10L;

    public TcpMsgBody setFrom(int from) {
        this.from = from;
        return this;
    }

    public int getFrom() {
        return from;
    }

    public TcpMsgBody setSeqId(int seqId) {
        this.seqId = seqId;
        return this;
    }

    public int getSeqId() {
        return seqId;
    }

    public TcpMsgBody setRepeat(int repeat) {
        this.repeat = repeat;
        return this;
    }

    public int getRepeat() {
        return repeat;
    }

    public TcpMsgBody setChatId(String chatId) {
        this.chatId = chatId;
        return this;
    }

    public String getChatId() {
        return chatId;
    }

    /**
     * Takes a long, while setSeqId takes an int, so the two counters have different ranges.
     */
    public TcpMsgBody setChatSeqId(long chatSeqId) {
        this.chatSeqId = chatSeqId;
        return this;
    }

    public long getChatSeqId() {
        return chatSeqId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }

    public TcpMsgBody setBookingCode(String bookingCode) {
        this.bookingCode = bookingCode;
        return this;
    }

    public String getBookingCode() {
        return bookingCode;
    }

    public TcpMsgBody setBody(String body) {
        this.body = body;
        return this;
    }

    public String getBody() {
        return body;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String toString() {
        return GsonUtils.getAutoValueGson().toJson(this);
    }

}
