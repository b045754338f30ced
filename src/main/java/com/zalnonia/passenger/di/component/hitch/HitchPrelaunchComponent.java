/*
 * Injects the hitch prelaunch activity through its single inject method.
 */
package com.zalnonia.passenger.di.component.hitch;

import com.zalnonia.passenger.hitch.prelaunch.HitchPrelaunchActivity;

public interface HitchPrelaunchComponent {
    void inject(HitchPrelaunchActivity activity);
}
