/*
 * Injects the hitch driver profile fragment through its single inject method here.
 */
package com.zalnonia.passenger.di.component.hitch;

import com.zalnonia.passenger.hitch.profile.driverprofile.HitchDriverProfileFragment;

public interface HitchProfileComponent {
    void inject(HitchDriverProfileFragment hitchDriverProfileFragment);
}
