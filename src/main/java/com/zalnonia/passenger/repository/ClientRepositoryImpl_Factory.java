/*
 * Builds ClientRepositoryImpl instances for dependency injection from six providers, one per
 * constructor argument. The constructor checks and stores the providers. get asks each provider
 * for an instance and creates a new repository, and create is a static helper that builds the
 * factory. Every parameter list follows the repository constructor's order: client API, response
 * mapper, preference utilities, services API, location provider, passenger storage.
 */
package com.zalnonia.passenger.repository;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.v3.services.IGrabServicesAPI;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.rest.service.ClientApi;
import com.zalnonia.passenger.utils.HttpResponseMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for client impl repository
 */
public final class ClientRepositoryImpl_Factory implements Factory<ClientRepositoryImpl> {
    /**
     * Providers rather than instances, so dependencies are fetched only when get runs.
     */
    private final Provider<ClientApi> clientApiProvider;
    private final Provider<HttpResponseMapper> responseMapperProvider;
    private final Provider<PreferenceUtils> preferenceUtilsProvider;
    private final Provider<IGrabServicesAPI> servicesApiProvider;
    private final Provider<SDKLocationProvider> locationProviderProvider;
    private final Provider<PassengerStorage> passengerStorageProvider;

    /**
     * Two parameter names differ from the fields they fill: servicesAPIProvider goes to
     * servicesApiProvider and sdkLocationProvider goes to locationProviderProvider.
     */
    public ClientRepositoryImpl_Factory(Provider<ClientApi> clientApiProvider, Provider<HttpResponseMapper> responseMapperProvider,
                                        Provider<PreferenceUtils> preferenceUtilsProvider,
                                        Provider<IGrabServicesAPI> servicesAPIProvider,
                                        Provider<SDKLocationProvider> sdkLocationProvider,
                                        Provider<PassengerStorage> passengerStorageProvider) {
        // These asserts run only when JVM assertions are enabled; otherwise a null provider fails
        // later with a NullPointerException in get.
        assert clientApiProvider != null;
        this.clientApiProvider = clientApiProvider;
        assert responseMapperProvider != null;
        this.responseMapperProvider = responseMapperProvider;
        assert preferenceUtilsProvider != null;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
        assert servicesAPIProvider != null;
        this.servicesApiProvider = servicesAPIProvider;
        assert sdkLocationProvider != null;
        this.locationProviderProvider = sdkLocationProvider;
        assert passengerStorageProvider != null;
        this.passengerStorageProvider = passengerStorageProvider;
    }

    @Override
    public ClientRepositoryImpl get() {
        // Creates a new repository on every call; the argument order must mirror the repository
        // constructor, since a swap between providers of the same type would not be caught.
        return new ClientRepositoryImpl(clientApiProvider.get(), responseMapperProvider.get(),
                preferenceUtilsProvider.get(), servicesApiProvider.get(),
                locationProviderProvider.get(), passengerStorageProvider.get());
    }

    public static Factory<ClientRepositoryImpl> create(Provider<ClientApi> clientApiProvider, Provider<HttpResponseMapper>
            responseMapperProvider, Provider<PreferenceUtils> preferenceUtilsProvider, Provider<IGrabServicesAPI> servicesAPIProvider,
                                                       Provider<SDKLocationProvider> sdkLocationProvider,
                                                       Provider<PassengerStorage> passengerStorageProvider) {
        // Passes the providers through in the same order as the constructor expects.
        return new ClientRepositoryImpl_Factory(clientApiProvider, responseMapperProvider,
                preferenceUtilsProvider, servicesAPIProvider, sdkLocationProvider, passengerStorageProvider);
    }
}
