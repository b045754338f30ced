/*
 * Makes the splash screen's IRxBinder injectable, returning the single binder reference stored in
 * the module on every get call.
 */
package com.zalnonia.passenger.di.module.splash;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideRxBinderFactory implements Factory<IRxBinder> {
    private final SplashModule module;

    public SplashModule_ProvideRxBinderFactory(SplashModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public IRxBinder get() {
        // A module constructed with a null binder makes this throw NullPointerException instead of
        // injecting null.
        return Preconditions.checkNotNull(
            module.getRxBinder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IRxBinder> create(SplashModule module) {
        return new SplashModule_ProvideRxBinderFactory(module);
    }
}
