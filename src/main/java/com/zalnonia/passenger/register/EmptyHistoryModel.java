/*
 * Deletes every row behind the booking content provider on a background thread when the task is
 * executed, then logs that the history was cleared.
 */
package com.zalnonia.passenger.register;

import android.content.Context;
import android.os.AsyncTask;

import com.solrazo.passenger.db.providers.BookingContentProvider;
import com.solrazo.passenger.utils.Logger;

public class EmptyHistoryModel extends AsyncTask<Void, Void, Void> {
    private static final String TAG = EmptyHistoryModel.class.getSimpleName();
    /**
     * Kept for the life of the task so the worker thread can reach the content resolver.
     */
    private final Context mContext;

    public EmptyHistoryModel(final Context context) {
        mContext = context;
    }

    @Override
    public Void doInBackground(final Void... params) {
        doClearHistory();
        return null;
    }

    private void doClearHistory() {
        // Passing null for both selection and arguments deletes all rows at the provider URI.
        mContext.getContentResolver().delete(BookingContentProvider.getContentUri(), null, null);
        Logger.debug(TAG, "Clearing all history");
    }
}
