/*
 * Wraps HitchVehicleModule.getRxBinder() in a Dagger Factory so the binder the module was
 * constructed with can be obtained from the graph. The static create method and the constructor
 * produce equivalent instances.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchVehicleModule_ProvideRxBinderFactory implements Factory<IRxBinder> {
    private final HitchVehicleModule module;

    public HitchVehicleModule_ProvideRxBinderFactory(HitchVehicleModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public IRxBinder get() {
        // Nothing is cached here: each call asks the module again and throws NullPointerException
        // if it returns null.
        return Preconditions.checkNotNull(
                module.getRxBinder(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IRxBinder> create(HitchVehicleModule module) {
        return new HitchVehicleModule_ProvideRxBinderFactory(module);
    }
}
