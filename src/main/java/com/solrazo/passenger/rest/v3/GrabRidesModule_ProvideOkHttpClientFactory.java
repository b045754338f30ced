/*
 * Supplies an OkHttpClient from GrabRidesModule.provideOkHttpClient, failing with
 * NullPointerException when the module returns null.
 */
package com.solrazo.passenger.rest.v3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class GrabRidesModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final GrabRidesModule module;

    public GrabRidesModule_ProvideOkHttpClientFactory(GrabRidesModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * Not scoped: every call builds a new client.
     */
    @Override
    public OkHttpClient get() {
        return Preconditions.checkNotNull(
                module.provideOkHttpClient(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point returning a factory bound to the given module; the module must not be
     * null.
     */
    public static Factory<OkHttpClient> create(GrabRidesModule module) {
        return new GrabRidesModule_ProvideOkHttpClientFactory(module);
    }
}
