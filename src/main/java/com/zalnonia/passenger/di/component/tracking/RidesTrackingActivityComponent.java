/*
 * Declares one inject method through which a RidesTrackingActivity receives its dependencies.
 */
package com.zalnonia.passenger.di.component.tracking;

import com.zalnonia.passenger.tracking.RidesTrackingActivity;

public interface RidesTrackingActivityComponent {
    void inject(RidesTrackingActivity ridesTrackingActivity);
}
