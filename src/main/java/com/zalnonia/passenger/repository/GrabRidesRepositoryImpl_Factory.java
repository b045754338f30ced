/*
 * Supplies GrabRidesRepositoryImpl instances for dependency injection. It builds a new one on each
 * get from the single ride-API provider, and create is a static helper that constructs the
 * factory.
 */
package com.zalnonia.passenger.repository;

import com.solrazo.passenger.rest.v3.services.IGrabRidesApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Grab-rides repo impl factory
 */
public final class GrabRidesRepositoryImpl_Factory implements Factory<GrabRidesRepositoryImpl> {

    private final Provider<IGrabRidesApi> grabRidesApiProvider;

    public GrabRidesRepositoryImpl_Factory(Provider<IGrabRidesApi> grabRidesApiProvider) {
        // Runs only with JVM assertions enabled; a null provider otherwise fails in get.
        assert grabRidesApiProvider != null;
        this.grabRidesApiProvider = grabRidesApiProvider;
    }

    @Override
    public GrabRidesRepositoryImpl get() {
        // A new repository is created per call; sharing depends on the provider's scope.
        return new GrabRidesRepositoryImpl(grabRidesApiProvider.get());
    }

    public static Factory<GrabRidesRepositoryImpl> create(Provider<IGrabRidesApi> grabRidesApiProvider) {
        return new GrabRidesRepositoryImpl_Factory(grabRidesApiProvider);
    }
}
