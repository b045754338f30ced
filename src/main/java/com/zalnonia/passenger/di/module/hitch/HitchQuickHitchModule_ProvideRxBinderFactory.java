/*
 * Provides the Rx binder stored in HitchQuickHitchModule, reading it from the module on each get()
 * so every injection receives the same instance.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchQuickHitchModule_ProvideRxBinderFactory implements Factory<IRxBinder>{
    private final HitchQuickHitchModule module;

    public HitchQuickHitchModule_ProvideRxBinderFactory(HitchQuickHitchModule module) {
        assert(module != null);
        this.module = module;
    }

    @Override
    public IRxBinder get() {
        // A null binder fails here with NullPointerException instead of reaching the injected
        // class.
        return Preconditions.checkNotNull(module.getRxBinder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IRxBinder> create(HitchQuickHitchModule module) {
        return new HitchQuickHitchModule_ProvideRxBinderFactory(module);
    }

}
