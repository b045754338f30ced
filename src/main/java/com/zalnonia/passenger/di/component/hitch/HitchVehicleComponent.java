/*
 * Injects the hitch registration fragment for a new vehicle, via one method.
 */
package com.zalnonia.passenger.di.component.hitch;

import com.zalnonia.passenger.hitch.register.vehicle.HitchNewVehicleFragment;

public interface HitchVehicleComponent {
    void inject(HitchNewVehicleFragment hitchVehicleFragment);
}
