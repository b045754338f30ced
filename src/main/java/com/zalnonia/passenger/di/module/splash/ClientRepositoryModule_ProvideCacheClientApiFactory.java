/*
 * Supplies ClientApi by taking a Retrofit from its provider and handing it to the module's
 * createClientApi. Because Retrofit is fetched and create is called on every get, the instance
 * returned depends on the Retrofit the provider gives at that moment.
 */
package com.zalnonia.passenger.di.module.splash;

import com.zalnonia.passenger.rest.service.ClientApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ClientRepositoryModule_ProvideCacheClientApiFactory implements Factory<ClientApi> {
    private final ClientRepositoryModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ClientRepositoryModule_ProvideCacheClientApiFactory(
        ClientRepositoryModule module, Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        // Asserts run only with assertions enabled; otherwise a null provider is kept and fails on
        // the first get call.
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ClientApi get() {
        // Order matters: the Retrofit provider is resolved first, then passed to the module, and a
        // null ClientApi result throws NullPointerException instead of being returned.
        return Preconditions.checkNotNull(
            module.createClientApi(retrofitProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ClientApi> create(
        ClientRepositoryModule module, Provider<Retrofit> retrofitProvider) {
        return new ClientRepositoryModule_ProvideCacheClientApiFactory(module, retrofitProvider);
    }
}
