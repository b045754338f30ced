package com.zalnonia.passenger.locate.locating;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.utils.Logger;

/**
 * Requests driver location for one booking every 3 seconds, driven by message what == 1.
 */
public class LocatingDriversHandler extends Handler {

    private static final String logTag = LocatingDriversHandler.class.getSimpleName();
    private String bookingId;

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    @Override
    public void handleMessage(Message msg) {
        // only do stuff in response to our own message
        if (TextUtils.isEmpty(bookingId) || msg.what != 1) {
            // With no booking id nothing is rescheduled, so polling stops here.
            return;
        }

        Logger.debug(logTag, "Requesting update of booking status");

        // send out request
        PassengerAPI.getInstance().locateDriver(bookingId);

        // reschedule next check
        scheduleNextUpdate();

    }

    // reschedule next update after 3 seconds (also cancels others)
    protected void scheduleNextUpdate() {
        // Removing first keeps at most one pending request, so repeated calls do not stack.
        cancelPendingUpdate();
        sendEmptyMessageDelayed(1, 3000L);
    }

    // cancel any upcoming updates
    protected void cancelPendingUpdate() {
        removeMessages(1);
    }
}
