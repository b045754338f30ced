/*
 * Provides the vehicle View stored in HitchVehicleModule through a Dagger Factory. get() returns
 * the module's single instance on every call.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.register.vehicle.HitchVehicleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchVehicleModule_ProvideViewFactory implements Factory<HitchVehicleContract.View> {
    private final HitchVehicleModule module;

    public HitchVehicleModule_ProvideViewFactory(HitchVehicleModule module) {
        // This check runs only when assertions are enabled. Without them a null module is kept,
        // and get() then fails with NullPointerException when it calls getView().
        assert module != null;
        this.module = module;
    }

    @Override
    public HitchVehicleContract.View get() {
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HitchVehicleContract.View> create(HitchVehicleModule module) {
        return new HitchVehicleModule_ProvideViewFactory(module);
    }
}
