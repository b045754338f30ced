/*
 * Makes the splash view injectable by returning the view stored in the module. Each get call
 * returns that same object, so all consumers share one view.
 */
package com.zalnonia.passenger.di.module.splash;

import com.zalnonia.passenger.splash.SplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideSplashViewFactory implements Factory<SplashContract.View> {
    private final SplashModule module;

    public SplashModule_ProvideSplashViewFactory(SplashModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SplashContract.View get() {
        // Throws NullPointerException with the message below if the module was built with a null
        // view.
        return Preconditions.checkNotNull(
            module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SplashContract.View> create(SplashModule module) {
        return new SplashModule_ProvideSplashViewFactory(module);
    }
}
