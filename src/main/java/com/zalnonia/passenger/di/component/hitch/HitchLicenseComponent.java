/*
 * Injects the hitch registration fragment for a new license, via one method.
 */
package com.zalnonia.passenger.di.component.hitch;

import com.zalnonia.passenger.hitch.register.license.HitchNewLicenseFragment;

public interface HitchLicenseComponent {
    void inject(HitchNewLicenseFragment hitchLicenseFragment);
}
