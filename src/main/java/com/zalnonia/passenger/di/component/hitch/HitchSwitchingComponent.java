/*
 * Injects the hitch dashboard switching activity through its single inject method.
 */
package com.zalnonia.passenger.di.component.hitch;

import com.zalnonia.passenger.hitch.dashboard.HitchSwitchingActivity;

public interface HitchSwitchingComponent {
    void inject(HitchSwitchingActivity activity);
}
