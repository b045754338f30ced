/*
 * Injects the fragment where a hitch driver edits a vehicle, via one method.
 */
package com.zalnonia.passenger.di.component.hitch;

import com.zalnonia.passenger.hitch.profile.editvehicle.HitchDriverEditVehicleFragment;

public interface HitchDriverEditVehicleComponent {
    void inject(HitchDriverEditVehicleFragment fragment);
}
