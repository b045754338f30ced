/*
 * Connects GrabWorkApiModule to a Factory: get() reads the Application from its provider, passes
 * it to the module and returns the repository, rejecting null with a NullPointerException. With
 * the module shown, every get() builds a fresh repository, because neither this class nor the
 * module caches one.
 */
package com.zalnonia.passenger.di.module;

import android.app.Application;

import com.zalnonia.passenger.grabbiz.GrabworkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GrabWorkApiModule_ProvideGrabWorkApiFactory
        implements Factory<GrabworkRepository> {
    private final GrabWorkApiModule module;
    private final Provider<Application> applicationProvider;

    public GrabWorkApiModule_ProvideGrabWorkApiFactory(GrabWorkApiModule module,
            Provider<Application> applicationProvider) {
        // These asserts run only with assertions enabled, so otherwise a null module or provider
        // surfaces at the first get().
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public GrabworkRepository get() {
        return Preconditions.checkNotNull(
                module.provideGrabWorkApi(applicationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GrabworkRepository> create(GrabWorkApiModule module,
            Provider<Application> applicationProvider) {
        return new GrabWorkApiModule_ProvideGrabWorkApiFactory(module, applicationProvider);
    }
}
