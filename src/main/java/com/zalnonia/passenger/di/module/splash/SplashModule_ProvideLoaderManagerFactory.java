/*
 * Provides a CurrentBookingLoaderManager for the splash screen by asking the module on each get
 * call. The module creates a new manager from the activity every time, so separate get calls yield
 * separate managers.
 */
package com.zalnonia.passenger.di.module.splash;

import com.zalnonia.passenger.utils.loader.CurrentBookingLoaderManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideLoaderManagerFactory implements Factory<CurrentBookingLoaderManager> {
    private final SplashModule module;

    public SplashModule_ProvideLoaderManagerFactory(SplashModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CurrentBookingLoaderManager get() {
        // A null manager from the module's create call throws NullPointerException here with this
        // message.
        return Preconditions.checkNotNull(
            module.getLoaderManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CurrentBookingLoaderManager> create(SplashModule module) {
        return new SplashModule_ProvideLoaderManagerFactory(module);
    }
}
