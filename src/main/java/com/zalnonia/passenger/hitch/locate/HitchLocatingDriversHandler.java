/*
 * Polls one booking's status on the thread whose Looper the handler is created on.
 * scheduleStatusUpdate queues a single message, and three seconds later handleMessage requests the
 * booking from the API singleton. The handler never repeats by itself: the next poll happens only
 * when the caller schedules again. cancelStatusUpdate or stopStatusUpdates removes any pending
 * message.
 */
package com.zalnonia.passenger.hitch.locate;

import android.os.Handler;
import android.os.Message;

import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.utils.Logger;

/**
 * Handler to send status update requests.
 * Each scheduled request is sent after a delay of SHORT_INTERVAL.
 */

public class HitchLocatingDriversHandler extends Handler
{

    private static final String logTag = HitchLocatingDriversHandler.class.getSimpleName();
    private static final int MSG_WHAT_NEXT_GET_BOOKING = 1;
    /**
     * Delay in milliseconds, so each poll starts 3 s after it is scheduled.
     */
    private static final int SHORT_INTERVAL = 3000;
    private final String bookingCode;

    public HitchLocatingDriversHandler (String bookingCode)
    {
        this.bookingCode = bookingCode;
    }


    @Override
    public void handleMessage(Message msg)
    {
        Logger.debug(logTag, "Requesting update of booking status");
        if (msg.what == MSG_WHAT_NEXT_GET_BOOKING)
        {
            Logger.debug(logTag, "Starting new update of booking status");
            GrabHitchAPI.getInstance().getBooking(bookingCode);
        }
    }

    protected void scheduleStatusUpdate ()
    {
        // Removing first keeps at most one request pending, so two calls within 3 s push the
        // request back instead of sending two.
        removeMessages(MSG_WHAT_NEXT_GET_BOOKING);
        sendEmptyMessageDelayed(MSG_WHAT_NEXT_GET_BOOKING,  SHORT_INTERVAL);
        Logger.debug(logTag, "Scheduled booking status update");
    }

    protected void cancelStatusUpdate ()
    {
        removeMessages(MSG_WHAT_NEXT_GET_BOOKING);
    }

    protected void stopStatusUpdates()
    {
        cancelStatusUpdate();
    }


}
