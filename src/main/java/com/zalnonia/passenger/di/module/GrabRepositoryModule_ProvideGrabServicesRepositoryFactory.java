/*
 * Supplies IGrabServicesRepository by taking an IGrabServicesAPI from apiProvider and passing it
 * to the static GrabRepositoryModule.createGrabServicesRepository, which wraps it in a new
 * GrabServicesRepositoryImpl.
 */
package com.zalnonia.passenger.di.module;

import com.solrazo.passenger.rest.v3.services.IGrabServicesAPI;
import com.zalnonia.passenger.booking.repository.IGrabServicesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GrabRepositoryModule_ProvideGrabServicesRepositoryFactory implements Factory<IGrabServicesRepository> {
  private final Provider<IGrabServicesAPI> apiProvider;

  public GrabRepositoryModule_ProvideGrabServicesRepositoryFactory(Provider<IGrabServicesAPI> apiProvider) {
    // Assertion-only guard; with assertions off, a null provider fails at get().
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public IGrabServicesRepository get() {
    return provideGrabServicesRepository();
  }

  public IGrabServicesRepository provideGrabServicesRepository() {
    // Each call constructs a new repository object around whatever API apiProvider returns at that
    // moment; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        GrabRepositoryModule.createGrabServicesRepository(apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IGrabServicesRepository> create(Provider<IGrabServicesAPI> apiProvider) {
    return new GrabRepositoryModule_ProvideGrabServicesRepositoryFactory(apiProvider);
  }
}
