/*
 * Produces a GrabHitchAuthApi on each get() by taking a Retrofit from its provider and calling
 * GrabHitchRepositoryModule.createGrabHitchAuthApi, which runs retrofit.create on the auth
 * interface.
 */
package com.zalnonia.passenger.di.module;

import com.zalnonia.passenger.rest.service.GrabHitchAuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GrabHitchRepositoryModule_ProvideGrabHitchAuthApiFactory implements
        Factory<GrabHitchAuthApi> {

    private final GrabHitchRepositoryModule module;

    private final Provider<Retrofit> retrofitProvider;

    public GrabHitchRepositoryModule_ProvideGrabHitchAuthApiFactory(
            GrabHitchRepositoryModule module, Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public GrabHitchAuthApi get() {
        // Nothing is cached, so each call builds a new Retrofit proxy; the base URL it targets
        // depends only on the Retrofit the provider returns.
        return Preconditions.checkNotNull(module.createGrabHitchAuthApi(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static shorthand for the constructor.
     */
    public static Factory<GrabHitchAuthApi> create(GrabHitchRepositoryModule module,
            Provider<Retrofit> retrofitProvider) {
        return new GrabHitchRepositoryModule_ProvideGrabHitchAuthApiFactory(module, retrofitProvider);
    }
}
