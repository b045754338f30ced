/*
 * Supplies a Retrofit built by GrabRidesModule.provideRetrofit from an OkHttpClient and a Gson.
 * Those two come from providers rather than being held, so whatever the providers return at each
 * get is what the new Retrofit uses. A null result from the module makes get throw
 * NullPointerException.
 */
package com.solrazo.passenger.rest.v3;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class GrabRidesModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    private final GrabRidesModule module;
    /**
     * Held as providers and resolved only inside get, so no client or Gson is made until a
     * Retrofit is asked for.
     */
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Gson> gsonProvider;

    public GrabRidesModule_ProvideRetrofitFactory(GrabRidesModule module,
                                                  Provider<OkHttpClient> okHttpClientProvider,
                                                  Provider<Gson> gsonProvider) {
        assert module != null;
        this.module = module;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Resolves a client and a Gson from their providers and builds a new Retrofit on every call.
     */
    @Override
    public Retrofit get() {
        // Java evaluates arguments left to right, so the client provider is asked before the Gson
        // provider.
        return Preconditions.checkNotNull(
                module.provideRetrofit(okHttpClientProvider.get(), gsonProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point pairing the module with both providers; none of them may be null.
     */
    public static Factory<Retrofit> create(GrabRidesModule module,
                                           Provider<OkHttpClient> okHttpClientProvider,
                                           Provider<Gson> gsonProvider) {
        return new GrabRidesModule_ProvideRetrofitFactory(module, okHttpClientProvider, gsonProvider);
    }
}
