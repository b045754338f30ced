/*
 * Carries one step of a three-step exchange between devices as a JSON payload for the Nearby
 * Messages API. toMessage serializes an instance with a shared Gson into UTF-8 bytes. fromMessage
 * reverses that, returning null when the bytes are not JSON of this shape or carry no type.
 * buildReply derives the next step from a received one: the same payload, the sequence plus one,
 * and the type advanced from msg to ack or from ack to con.
 */
package com.zalnonia.passenger.grabnow.connection;

import com.google.android.gms.nearby.messages.Message;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.solrazo.passenger.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class DeviceMessage {
    /**
     * Gson instances are thread-safe, so one shared instance serves both directions.
     */
    private static final Gson gson = new Gson();

    /**
     * These serialized names are the JSON keys on the wire, which the sending and receiving sides
     * must agree on.
     */
    @SerializedName("type")
    private String type;

    /**
     * If the key is absent from incoming JSON, the value stays 0.
     */
    @SerializedName("seq")
    private int seq;

    @SerializedName("publisherId")
    private String publisherId;

    @SerializedName("subscriberId")
    private String subscriberId;

    @SerializedName("message")
    private String message;

    public void setType(String data) {
        type = data;
    }

    public String getType() {
        return type;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getSeq() {
        return seq;
    }

    public void setPublisherId(String publishId) {
        this.publisherId = publishId;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public void setSubscriberId(String subscribeId) {
        this.subscriberId = subscribeId;
    }

    public String getSubscriberId() {
        return subscriberId;
    }

    public void setMessage(String data) {
        message = data;
    }

    public String getMessage() {
        return message;
    }

    public static Message toMessage(DeviceMessage deviceMessage) {
        return new Message(gson.toJson(deviceMessage).getBytes(Charset.forName("UTF-8")));
    }

    public static DeviceMessage fromMessage(Message message) {
        String json = null;
        try {
            // Every Java platform must support UTF-8, so the catch below is not expected to run.
            json = new String(message.getContent(), "UTF-8");
            Logger.debug("WhisperConnector", json);
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
            return null;
        }
        DeviceMessage deviceMessage = null;
        try {
            deviceMessage = gson.fromJson(json, DeviceMessage.class);
        } catch (JsonSyntaxException e) {
            // Content is not a DeviceMessage; null is returned.
        }
        // JSON that parses but has no type field is rejected too, so callers only ever see a null
        // message or one with a type.
        if (deviceMessage != null && deviceMessage.getType() == null) {
            return null;
        }
        return deviceMessage;
    }

    /**
     * Requires a non-null type on inMessage, because switching on a null string throws
     * NullPointerException. For example, msg with seq 3 yields ack with seq 4, and that ack yields
     * con with seq 5.
     */
    public static DeviceMessage buildReply(DeviceMessage inMessage, String publishId, String subscribeId) {
        DeviceMessage message = new DeviceMessage();
        message.setSeq(inMessage.getSeq() + 1);
        message.setPublisherId(publishId);
        message.setSubscriberId(subscribeId);
        message.setMessage(inMessage.getMessage());

        // Only msg and ack are mapped; for any other type the reply's type stays null.
        switch (inMessage.getType()) {
            case "msg":
                message.setType("ack");
                break;
            case "ack":
                message.setType("con");
                break;
        }

        return message;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("mType = ");
        builder.append(type);
        builder.append(", mSeq = ");
        builder.append(seq);
        builder.append(", publishId = ");
        builder.append(publisherId);
        builder.append(", mSubscribeId = ");
        builder.append(subscriberId);
        builder.append(", mMessage = ");
        builder.append(message);
        return builder.toString();
    }
}
