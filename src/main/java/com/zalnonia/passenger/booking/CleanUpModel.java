/*
 * Runs two maintenance steps on the bookings content provider off the main thread. First it
 * deletes history older than a configured number of months, then it marks stale allocated bookings
 * as completed. Deletion happens only when the auto-delete preference is on and a month limit is
 * set. Both steps compute a cutoff in epoch milliseconds from DateTimeUtils.now() and pass it as a
 * selection argument compared against the dateTime column.
 */
package com.zalnonia.passenger.booking;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;

import com.solrazo.passenger.db.providers.BookingContentProvider;
import com.solrazo.passenger.model.BookingStateEnum;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PreferenceUtils;

import java.util.Calendar;

public class CleanUpModel extends AsyncTask<Void, Void, Void> {

    private static final String TAG = CleanUpModel.class.getSimpleName();

    private final Context mContext;

    /**
     * Constructor
     *
     * @param context App context
     */
    public CleanUpModel(Context context) {
        mContext = context;
    }

    @Override
    public Void doInBackground(Void... params) {
        // History is deleted first, so rows removed there are not touched by the update that
        // follows.
        doCleanHistory();
        doCurrentBookings();
        return null;
    }

    /**
     * Mark as completed all non-cancelled bookings with an allocated driver whose date/time
     * is more than 90 minutes old
     */
    public void doCurrentBookings() {
        // Example: a run at 14:00 gives a cutoff of 12:30 the same day, so a booking dated 12:30
        // or earlier is closed.
        Calendar youngestDate = DateTimeUtils.now();
        // jobs that is more than 90 minutes old will be auto closed
        youngestDate.add(Calendar.MINUTE, -90);

        ContentValues contentValues = new ContentValues();
        contentValues.put("status",
                BookingStateEnum.COMPLETED_CUSTOMER.getValue());

        // a cancelled job should not be treated as completed
        String statusWhereClause = "status != "
                + BookingStateEnum.CANCELLED_DRIVER.getValue();

        statusWhereClause += " AND " + "status != "
                + BookingStateEnum.CANCELLED_OPERATOR.getValue();

        statusWhereClause += " AND " + "status != "
                + BookingStateEnum.CANCELLED_PASSENGER.getValue();

        // Only rows that have a driver, are dated at or before the cutoff and have none of the
        // three cancelled statuses are updated. Any such row, whatever its other status, is set to
        // COMPLETED_CUSTOMER.
        mContext.getContentResolver().update(BookingContentProvider.getContentUri(),
                contentValues,
                "dateTime <=  ? AND driverId"
                + " IS NOT NULL AND " + statusWhereClause, new String[]{
                        String.valueOf(youngestDate.getTimeInMillis())
                });
        Logger.debug(TAG, "Auto-closing all allocated jobs prior to "
                + DateTimeUtils.formatIsoDateTime(youngestDate));
    }

    /**
     * Clean all bookings older than the configured number of months
     */
    public void doCleanHistory() {

        Boolean autoDelete = PreferenceUtils.getAutoDelete(mContext);
        Integer deleteLimit = PreferenceUtils.getMonthsDeleteLimit(mContext);

        if (autoDelete && deleteLimit != null) {

            Calendar oldestDate = DateTimeUtils.now();
            // With a limit of 3, the cutoff moves back three calendar months. The following sets
            // truncate it to midnight, so only bookings dated before that day are deleted.
            oldestDate.add(Calendar.MONTH, deleteLimit * -1);
            oldestDate.set(Calendar.HOUR, 0);
            oldestDate.set(Calendar.MINUTE, 0);
            oldestDate.set(Calendar.SECOND, 0);
            oldestDate.set(Calendar.MILLISECOND, 0);
            // HOUR is the 12-hour field, so AM_PM is also set to AM; this makes the cutoff
            // midnight rather than noon.
            oldestDate.set(Calendar.AM_PM, 0);

            mContext.getContentResolver().delete(BookingContentProvider.getContentUri(),
                    "dateTime <  ? ", new String[]{
                            String.valueOf(oldestDate.getTimeInMillis())
                    });
            Logger.debug(TAG, "Cleaning all history before "
                    + DateTimeUtils.formatIsoDateTime(oldestDate));
        }
    }
}
