/*
 * Third link of the GrabRepositoryModule chain: pulls an IGrabServicesRepository from its provider
 * and returns a new IntermediatePassengerAPI built around it, through the static
 * createIntermediatePassengerApi.
 */
package com.zalnonia.passenger.di.module;

import com.zalnonia.passenger.booking.repository.IGrabServicesRepository;
import com.zalnonia.passenger.booking.repository.IntermediatePassengerAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GrabRepositoryModule_ProvideIntermediatePassengerAPIFactory implements Factory<IntermediatePassengerAPI> {
  private final Provider<IGrabServicesRepository> grabServicesRepositoryProvider;

  public GrabRepositoryModule_ProvideIntermediatePassengerAPIFactory(Provider<IGrabServicesRepository> grabServicesRepositoryProvider) {
    // Checked only with assertions enabled; otherwise a null provider surfaces as
    // NullPointerException in get().
    assert grabServicesRepositoryProvider != null;
    this.grabServicesRepositoryProvider = grabServicesRepositoryProvider;
  }

  @Override
  public IntermediatePassengerAPI get() {
    return provideIntermediatePassengerApi();
  }

  public IntermediatePassengerAPI provideIntermediatePassengerApi() {
    // createIntermediatePassengerApi always uses new, so every call yields a distinct
    // IntermediatePassengerAPI; the null check throws NullPointerException if that method returns
    // null.
    return Preconditions.checkNotNull(
        GrabRepositoryModule.createIntermediatePassengerApi(grabServicesRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IntermediatePassengerAPI> create(Provider<IGrabServicesRepository> grabServicesRepositoryProvider) {
    return new GrabRepositoryModule_ProvideIntermediatePassengerAPIFactory(grabServicesRepositoryProvider);
  }
}
