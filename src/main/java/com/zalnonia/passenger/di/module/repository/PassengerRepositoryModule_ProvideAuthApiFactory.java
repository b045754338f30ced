/*
 * Builds the PassengerApi service each time get() is called: it pulls a Retrofit instance from its
 * provider, passes it to PassengerRepositoryModule.createPassengerApi, which calls retrofit.create
 * for the PassengerApi interface, and refuses a null result with NullPointerException. No instance
 * is kept here, so two get() calls run createPassengerApi twice.
 */
package com.zalnonia.passenger.di.module.repository;

import com.zalnonia.passenger.rest.service.PassengerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PassengerRepositoryModule_ProvideAuthApiFactory implements Factory<PassengerApi> {
  private final PassengerRepositoryModule module;
  private final Provider<Retrofit> retrofitProvider;

  public PassengerRepositoryModule_ProvideAuthApiFactory(
      PassengerRepositoryModule module,
      Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PassengerApi get() {  
    return Preconditions.checkNotNull(
        module.createPassengerApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PassengerApi> create(
      PassengerRepositoryModule module,
      Provider<Retrofit> retrofitProvider) {  
    return new PassengerRepositoryModule_ProvideAuthApiFactory(module, retrofitProvider);
  }
}
