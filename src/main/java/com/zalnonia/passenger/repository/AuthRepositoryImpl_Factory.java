/*
 * Builds AuthRepositoryImpl instances for dependency injection. It keeps one provider for each of
 * the four constructor dependencies. Each get call asks every provider for an instance and
 * constructs a new repository from them, and create is a static shortcut that returns such a
 * factory.
 */
package com.zalnonia.passenger.repository;

import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.rest.service.AuthApi;
import com.zalnonia.passenger.utils.ClientInfo;
import com.zalnonia.passenger.utils.HttpResponseMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for Impl
 */
public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
    /**
     * Providers are held instead of instances so that dependencies are obtained only when get
     * builds a repository.
     */
    private final Provider<HttpResponseMapper> errorMapperProvider;
    private final Provider<AuthApi> authApiProvider;
    private final Provider<ClientInfo> clientInfoProvider;
    private final Provider<PassengerStorage> passengerStorageProvider;

    public AuthRepositoryImpl_Factory(Provider<HttpResponseMapper> errorMapperProvider,
                                      Provider<AuthApi> authApiProvider,
                                      Provider<ClientInfo> clientInfoProvider,
                                      Provider<PassengerStorage> passengerStorageProvider) {
        // These asserts run only when JVM assertions are enabled; otherwise a null provider
        // surfaces as a NullPointerException inside get.
        assert errorMapperProvider != null;
        this.errorMapperProvider = errorMapperProvider;
        assert authApiProvider != null;
        this.authApiProvider = authApiProvider;
        assert clientInfoProvider != null;
        this.clientInfoProvider = clientInfoProvider;
        assert passengerStorageProvider != null;
        this.passengerStorageProvider = passengerStorageProvider;
    }

    @Override
    public AuthRepositoryImpl get() {
        // Returns a new repository on every call, so any sharing depends on how the providers
        // scope their instances; the argument order is mapper, API, client info, storage, matching
        // the repository constructor.
        return new AuthRepositoryImpl(errorMapperProvider.get(), authApiProvider.get(), clientInfoProvider.get(), passengerStorageProvider.get());
    }

    public static Factory<AuthRepositoryImpl> create(Provider<HttpResponseMapper> errorMapperProvider,
                                                     Provider<AuthApi> authApiProvider,
                                                     Provider<ClientInfo> clientInfoProvider,
                                                     Provider<PassengerStorage> passengerStorageProvider) {
        // Equivalent to calling the constructor directly, with the same provider order.
        return new AuthRepositoryImpl_Factory(errorMapperProvider, authApiProvider, clientInfoProvider, passengerStorageProvider);
    }
}
