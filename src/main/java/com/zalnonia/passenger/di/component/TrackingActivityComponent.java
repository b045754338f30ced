/*
 * Built by GrabComponent from MapModule and SupportNavigatorModule; its only method takes
 * TrackingActivity.
 */
package com.zalnonia.passenger.di.component;

import com.zalnonia.passenger.tracking.TrackingActivity;

public interface TrackingActivityComponent {
    void injectTrackingActivity(TrackingActivity trackingActivity);
}
