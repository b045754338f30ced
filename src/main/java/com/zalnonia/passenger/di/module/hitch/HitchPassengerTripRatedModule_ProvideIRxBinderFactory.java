/*
 * Provides the Rx binder stored in HitchPassengerTripRatedModule to Dagger, returning the module's
 * one stored binder on each get().
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchPassengerTripRatedModule_ProvideIRxBinderFactory implements Factory<IRxBinder> {

    private final HitchPassengerTripRatedModule module;

    public HitchPassengerTripRatedModule_ProvideIRxBinderFactory(HitchPassengerTripRatedModule module) {
        assert(module != null);
        this.module =module;
    }


    @Override
    public IRxBinder get() {
        // Rejects a null binder with NullPointerException, so a missing binder is caught at
        // injection rather than at its first use.
        return Preconditions.checkNotNull(module.getRxBinder(),"Cannot return null from a non-@Nullable @Provides method");
    }
    public static Factory<IRxBinder> create(HitchPassengerTripRatedModule module) {
        return new HitchPassengerTripRatedModule_ProvideIRxBinderFactory(module);
    }
}
