/*
 * Supplies IGrabPinAPI instances. Each get call takes a Retrofit from its provider and passes it
 * to GrabPinRepositoryModule.createGrabPinApi. create is a static shortcut to the constructor.
 */
package com.zalnonia.passenger.grabpin.dagger;

import com.zalnonia.passenger.grabpin.repo.IGrabPinAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GrabPinRepositoryModule_ProvideGrabPinApiFactory implements Factory<IGrabPinAPI> {
    private final GrabPinRepositoryModule module;
    private final Provider<Retrofit> retrofitProvider;

    public GrabPinRepositoryModule_ProvideGrabPinApiFactory(GrabPinRepositoryModule module, Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public IGrabPinAPI get() {
        // If the module returns null, checkNotNull throws a NullPointerException with this
        // message, so callers never receive a null API.
        return Preconditions.checkNotNull(this.module.createGrabPinApi(this.retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IGrabPinAPI> create(GrabPinRepositoryModule module, Provider<Retrofit> retrofitProvider) {
        return new GrabPinRepositoryModule_ProvideGrabPinApiFactory(module, retrofitProvider);
    }
}
