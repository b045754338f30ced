package com.zalnonia.passenger.tracking;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.solrazo.passenger.rest.PassengerAPI;

/**
 * Polls the ETA of one booking. start() asks at once; each answer (an ETAResponse on the event
 * bus) lets the screen call scheduleNext(), which asks again after the interval. stop() drops the
 * request not yet made.
 */
public class BookingStatusHandler extends Handler {
    private static final int MSG_REQUEST_ETA = 1;

    private final String bookingId;
    private final long intervalMs;

    public BookingStatusHandler(String bookingId, long intervalMs) {
        super(Looper.getMainLooper());
        this.bookingId = bookingId;
        this.intervalMs = intervalMs;
    }

    public void start() {
        removeMessages(MSG_REQUEST_ETA);
        sendEmptyMessage(MSG_REQUEST_ETA);
    }

    public void scheduleNext() {
        removeMessages(MSG_REQUEST_ETA);
        sendEmptyMessageDelayed(MSG_REQUEST_ETA, intervalMs);
    }

    public void stop() {
        removeMessages(MSG_REQUEST_ETA);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_REQUEST_ETA) {
            PassengerAPI.getInstance().getEta(bookingId);
        }
    }
}
