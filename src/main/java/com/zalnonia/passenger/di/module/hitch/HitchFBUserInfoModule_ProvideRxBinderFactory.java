/*
 * Provides the Rx binder stored in HitchFBUserInfoModule, returning the same stored instance on
 * each get(), since the module's field is set only in its constructor.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchFBUserInfoModule_ProvideRxBinderFactory implements Factory<IRxBinder> {
    private final HitchFBUserInfoModule module;

    public HitchFBUserInfoModule_ProvideRxBinderFactory(HitchFBUserInfoModule module) {
        assert (module != null);
        this.module = module;
    }

    @Override
    public IRxBinder get() {
        // A null binder passed to the module's constructor surfaces here as a
        // NullPointerException.
        return Preconditions.checkNotNull(module.getRxBinder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IRxBinder> create(HitchFBUserInfoModule module) {
        return new HitchFBUserInfoModule_ProvideRxBinderFactory(module);
    }
}
