/*
 * Pairs a message head and body and converts them to and from JSON with the GsonUtils auto-value
 * Gson. Outgoing code takes an instance from a small shared pool with obtain, serializes it, then
 * gives it back with recycle. Incoming messages get fresh instances through fromString.
 */
package com.solrazo.passenger.tcp.message;

import android.support.v4.util.Pools;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.solrazo.passenger.model.chat.TcpMsgBody;
import com.solrazo.passenger.model.chat.TcpMsgHead;
import com.solrazo.passenger.utils.GsonUtils;
import com.solrazo.passenger.utils.Logger;

import java.io.StringReader;

public class TypedMessageWrapper {
    private static final String TAG = TypedMessageWrapper.class.getSimpleName();

    /**
     * Keeps at most 10 idle instances; the synchronized pool guards acquire and release across
     * threads.
     */
    private static final transient Pools.SynchronizedPool<TypedMessageWrapper> POOL = new Pools.SynchronizedPool<>(10);

    TcpMsgHead head;
    TcpMsgBody body;

    public static TypedMessageWrapper obtain(TcpMsgHead head, TcpMsgBody body) {
        TypedMessageWrapper messageWrapper = POOL.acquire();
        if (messageWrapper == null) {
            messageWrapper = new TypedMessageWrapper();
        }
        messageWrapper.head = head;
        messageWrapper.body = body;
        return messageWrapper;
    }

    /**
     * Clears head and body so that the pool holds no message data. The instance must not be used
     * after this call, because obtain may hand it out again.
     */
    public void recycle() {
        this.head = null;
        this.body = null;
        POOL.release(this);
    }

    public TypedMessageWrapper() {
    }

    public TypedMessageWrapper(TcpMsgHead head, TcpMsgBody body) {
        this.head = head;
        this.body = body;
    }

    public TcpMsgBody getBody() {
        return body;
    }

    public TcpMsgHead getHead() {
        return head;
    }

    public void setHead(TcpMsgHead head) {
        this.head = head;
    }

    public void setBody(TcpMsgBody body) {
        this.body = body;
    }

    public int getType() {
        // -10 stands for a missing head; ITcpMessageProcessor.Factory drops such messages before
        // dispatch.
        return getHead() == null ? -10 : getHead().getMsgType();
    }

    @Override
    public String toString() {
        return GsonUtils.getAutoValueGson().toJson(this);
    }

    /**
     * Returns null for empty text, for malformed JSON (which is logged), and for JSON that lacks a
     * head or a body.
     */
    public static TypedMessageWrapper fromString(String message) {
        if (TextUtils.isEmpty(message)) {
            return null;
        }

        try {
            StringReader strReader = new StringReader(message);
            TypedMessageWrapper chatMsg = GsonUtils.getAutoValueGson().fromJson(strReader,
                    TypedMessageWrapper.class);
            if (chatMsg == null || chatMsg.getBody() == null || chatMsg.getHead() == null) {
                return null;
            }
            return chatMsg;
        } catch (JsonSyntaxException jsonEx) {
            Logger.error(TAG, jsonEx.getMessage());
        }
        return null;
    }
}
