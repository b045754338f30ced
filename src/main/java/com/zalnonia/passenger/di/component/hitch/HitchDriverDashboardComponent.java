/*
 * Injects the hitch driver dashboard activity through its single inject method.
 */
package com.zalnonia.passenger.di.component.hitch;

import com.zalnonia.passenger.hitch.dashboard.HitchDriverDashboardActivity;

public interface HitchDriverDashboardComponent {
    void inject(HitchDriverDashboardActivity activity);
}
