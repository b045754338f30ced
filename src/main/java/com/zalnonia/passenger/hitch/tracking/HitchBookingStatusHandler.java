/*
 * Schedules repeated network requests for one hitch booking through the Android message queue of
 * the Looper this Handler was created on. There are two kinds of request, booking status and
 * driver distance/time, each identified by its own message code. Each schedule method first
 * removes any pending message of its kind, so at most one of each kind is waiting at a time.
 * handleMessage only issues the request and does not reschedule, so callers must call a schedule
 * method again to keep polling, and cancelScheduledUpdates to stop.
 */
package com.zalnonia.passenger.hitch.tracking;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.utils.Logger;

import java.lang.ref.WeakReference;

public class HitchBookingStatusHandler extends Handler
{
    private static final String logTag = HitchBookingStatusHandler.class.getSimpleName();

    /**
     * Distinct codes let removeMessages clear one kind of pending request without touching the
     * other.
     */
    private static final int ACTION_GET_BOOKING = 0x1;
    private static final int ACTION_GET_DISTANCE_TIME = 0x2;

    /**
     * Booking status is polled every 5000 ms (5 s) when scheduled with the delayed variant.
     */
    private static final int DELAY_BOOKING_STATUS = 5000;
    /**
     * Distance and time are refreshed every 60000 ms (1 minute), twelve times less often than
     * booking status.
     */
    private static final int DELAY_DISTANCE_TIME = 60000;

    /**
     * Held weakly so a pending delayed message does not keep the Context from being collected.
     */
    private final WeakReference<Context> contextRef;
    private final String bookingCode;

    public HitchBookingStatusHandler(Context context, String bookingCode)
    {
        contextRef = new WeakReference<>(context);
        this.bookingCode = bookingCode;
    }

    @Override
    public void handleMessage(Message msg)
    {
        // Null once the Context has been collected; only the booking request below is skipped in
        // that case.
        Context context = contextRef.get();

        switch (msg.what)
        {
            case ACTION_GET_BOOKING:
                Logger.debug(logTag, "Requesting update of booking status");
                // Start getting booking status
                if (context != null)
                {
                    GrabHitchAPI.getInstance().getBooking(bookingCode);
                }
                break;
            case ACTION_GET_DISTANCE_TIME:
                Logger.debug(logTag, "Requesting update of distance and time");
                // Start getting distance and time
                GrabHitchAPI.getInstance().tracking(bookingCode);
                break;
        }
    }

    public void scheduleBookingStatusNow()
    {
        scheduleBookingStatus(0);
    }

    public void scheduleBookingStatusDelayed()
    {
        scheduleBookingStatus(DELAY_BOOKING_STATUS);
    }

    /**
     * Removing first makes a new call replace the pending one instead of stacking: calling the
     * delayed variant at 0 s and again at 3 s yields a single request at 8 s.
     */
    private void scheduleBookingStatus(long delayInMillis)
    {
        // Clear existing
        removeMessages(ACTION_GET_BOOKING);
        // Send delayed
        sendEmptyMessageDelayed(ACTION_GET_BOOKING, delayInMillis);
        // Log it
        Logger.debug(logTag, "Scheduled next booking status update");
    }

    public void scheduleDistanceTimeNow()
    {
        scheduleDistanceTime(0);
    }

    public void scheduleDistanceTimeDelayed()
    {
        scheduleDistanceTime(DELAY_DISTANCE_TIME);
    }

    /**
     * Same replace-then-send pattern as scheduleBookingStatus, applied only to the distance/time
     * message code.
     */
    private void scheduleDistanceTime(long delayInMillis)
    {
        removeMessages(ACTION_GET_DISTANCE_TIME);
        sendEmptyMessageDelayed(ACTION_GET_DISTANCE_TIME, delayInMillis);
        Logger.debug(logTag, "Scheduled next get distance and time update");
    }

    /**
     * Drops pending messages of both kinds; a message already being handled still runs, and any
     * later schedule call starts polling again.
     */
    public void cancelScheduledUpdates()
    {
        removeMessages(ACTION_GET_BOOKING);
        removeMessages(ACTION_GET_DISTANCE_TIME);
    }
}
