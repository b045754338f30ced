package com.zalnonia.passenger.tracking;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.solrazo.passenger.tcp.OutgoingMessageSender;
import com.zalnonia.passenger.PassengerApplication;
import com.zalnonia.passenger.services.TCP.TCPConnectionService;

/**
 * Asks the chat server for the chat of a booking. The request goes out after the given delay and
 * again every RETRY_DELAY_MS, at most MAX_ATTEMPTS times, until the tracking screen gets the
 * answer (a GrabChatInitResponseEvent) and cancels this handler. The chat connection is started
 * first, since the request waits for it.
 */
public class ChatInitHandler extends Handler {
    private static final int MSG_REQUEST_CHAT = 1;
    static final long RETRY_DELAY_MS = 10000;
    static final int MAX_ATTEMPTS = 5;

    private final String bookingCode;
    private final int delay;
    private int attempts;

    public ChatInitHandler(String bookingCode, int delay) {
        super(Looper.getMainLooper());
        this.bookingCode = bookingCode;
        this.delay = delay;
    }

    public void start() {
        attempts = 0;
        TCPConnectionService.startService(PassengerApplication.getInstance());
        removeMessages(MSG_REQUEST_CHAT);
        sendEmptyMessageDelayed(MSG_REQUEST_CHAT, delay);
    }

    /**
     * Drops the requests not yet sent. The connection stays up for the chat screen.
     */
    public void cancel() {
        removeMessages(MSG_REQUEST_CHAT);
    }

    public void stop() {
        cancel();
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_REQUEST_CHAT && bookingCode != null) {
            attempts++;
            OutgoingMessageSender.getInstance().sendGrabChatAccessRequest(bookingCode);
            if (attempts < MAX_ATTEMPTS) {
                sendEmptyMessageDelayed(MSG_REQUEST_CHAT, RETRY_DELAY_MS);
            }
        }
    }
}
