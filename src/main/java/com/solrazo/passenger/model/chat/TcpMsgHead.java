/*
 * Mutable header of a TCP chat message holding cap, version, message type, token, timestamp and
 * source id, serialized to JSON by toString. Every setter except setSourceId returns this for
 * chaining.
 */
package com.solrazo.passenger.model.chat;

import com.solrazo.passenger.utils.GsonUtils;

public final class TcpMsgHead {

    /**
     * Until set, cap is 0, version and msgType are -10 and timeStamp is -10L; sourceId is not set
     * anywhere in ChatMessage.
     */
    private int cap = 0;
    private int version = -10;
    private int msgType = -10;
    private String msgToken;
    private long timeStamp = -10L;
    private String sourceId;

    public TcpMsgHead setCap(int cap) {
        this.cap = cap;
        return this;
    }

    public int getCap() {
        return cap;
    }

    public TcpMsgHead setVersion(int version) {
        this.version = version;
        return this;
    }

    public int getVersion() {
        return version;
    }

    public TcpMsgHead setMsgType(int msgType) {
        this.msgType = msgType;
        return this;
    }

    public int getMsgType() {
        return msgType;
    }

    public TcpMsgHead setMsgToken(String msgToken) {
        this.msgToken = msgToken;
        return this;
    }

    public String getMsgToken() {
        return msgToken;
    }

    /**
     * The ChatMessage builders pass DateTimeUtils.currentTimeMillis() here, while
     * buildMessageFromCursor passes the stored dateTime column.
     */
    public TcpMsgHead setTimeStamp(long time) {
        this.timeStamp = time;
        return this;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String toString() {
        return GsonUtils.getAutoValueGson().toJson(this);
    }
}
