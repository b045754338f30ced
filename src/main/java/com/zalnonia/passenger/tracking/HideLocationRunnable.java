/*
 * Hides the activity's location info window, then clears its pendingRunnable reference.
 */
package com.zalnonia.passenger.tracking;

class HideLocationRunnable implements Runnable {

    TrackingActivity activity;

    @Override
    public void run() {
        activity.hideLocationInfoWindow();
        activity.pendingRunnable = null;
    }
}
