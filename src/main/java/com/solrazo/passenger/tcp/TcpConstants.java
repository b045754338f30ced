package com.solrazo.passenger.tcp;

import com.solrazo.passenger.BuildConfigHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.charset.Charset;

public class TcpConstants {

    /**
     * Delayed time (in milliseconds) for sending the heart beat message to the server.
     */
    public static final int HEART_BEAT_DELAY = 10000;   // 10 seconds

    /**
     * Maximum of socket read (packet received) delay (in milliseconds). After this duration
     * without receiving anything from the server, the connection is assumed to be broken, and
     * the client will re-connect to the server.
     */
    public static final int SOCKET_NO_MSG_RECONNECT_DELAY = 90000; // 90 seconds

    /**
     * The byte charset should be UTF8.
     */
    public static final Charset UTF_8 = Charset.forName("UTF8");

    public static String CHAT_API_URL_BASE = BuildConfigHelper.GRAB_CHAT_HOST_NAME;

    /**
     * The chat host's port; like the host, a setting that can point the app at another server.
     */
    public static int CHAT_API_PORT = 443;

    public static final int INVALID = -1;
    public static final int GRABCHAT = 1;
    public static final int ETA = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface TcpMsgType {}

    public static @TcpMsgType int getTcpMsgType(int msgType) {
        return (msgType >= 1100 && msgType <= 1210) ? GRABCHAT : INVALID;
    }
}
