/*
 * A Dagger factory that produces the IGrabRidesApi by passing the Retrofit from its provider to
 * GrabRidesModule.provideGrabRidesApi on every get(). It keeps no cached instance itself, and it
 * rejects a null result.
 */
package com.solrazo.passenger.rest.v3;

import com.solrazo.passenger.rest.v3.services.IGrabRidesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GrabRidesModule_ProvideGrabRidesApiFactory implements Factory<IGrabRidesApi> {
    private final GrabRidesModule module;
    private final Provider<Retrofit> retrofitProvider;

    public GrabRidesModule_ProvideGrabRidesApiFactory(GrabRidesModule module, Provider<Retrofit> retrofitProvider) {
        // These asserts run only when assertions are enabled; otherwise null arguments are stored
        // unchecked.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public IGrabRidesApi get() {
        // Throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(
                module.provideGrabRidesApi(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IGrabRidesApi> create(GrabRidesModule module, Provider<Retrofit> retrofitProvider) {
        return new GrabRidesModule_ProvideGrabRidesApiFactory(module, retrofitProvider);
    }
}
