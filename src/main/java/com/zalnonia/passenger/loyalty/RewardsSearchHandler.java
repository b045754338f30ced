/*
 * Debounces rewards searches. scheduleSearch replaces any pending trigger with one delivered 750
 * ms later, and handleMessage then asks the activity, if it still exists, to refresh its results.
 * The activity is held weakly, so a queued message does not keep it in memory.
 */
package com.zalnonia.passenger.loyalty;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class RewardsSearchHandler extends Handler {
    private static final String TAG = RewardsSearchHandler.class.getSimpleName();

    private static final int TRIGGER_SEARCH = 1;
    private static final long SEARCH_DELAY = 750L;


    private WeakReference<RewardsActivity> activityRef;

    /**
     * The handler uses the looper of the thread that creates it. RewardsActivity creates it in
     * onCreate, so searches run on the main thread.
     */
    public RewardsSearchHandler(RewardsActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == TRIGGER_SEARCH) {
            RewardsActivity activity = activityRef.get();
            if (activity != null) {
                activity.refreshSearchResults();
            }
        }
    }

    /**
     * For example, keystrokes at 0 ms and 500 ms leave a single trigger, delivered at 1250 ms.
     */
    protected void scheduleSearch() {
        cancelSearch();

        sendEmptyMessageDelayed(TRIGGER_SEARCH, SEARCH_DELAY);
    }

    protected void cancelSearch() {
        removeMessages(TRIGGER_SEARCH);
    }
}
