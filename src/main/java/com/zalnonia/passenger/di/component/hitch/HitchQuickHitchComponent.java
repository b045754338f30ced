/*
 * Injects the dashboard's quick hitch fragment through its single inject method.
 */
package com.zalnonia.passenger.di.component.hitch;

import com.zalnonia.passenger.hitch.dashboard.quickhitch.HitchQuickHitchFragment;

public interface HitchQuickHitchComponent {
    void inject(HitchQuickHitchFragment fragment);
}
