/*
 * Creates IGrabServicesAPI instances from a Retrofit supplied by retrofitProvider; because
 * GrabRepositoryModule.createGrabServicesApi is static, no module instance is stored.
 */
package com.zalnonia.passenger.di.module;

import com.solrazo.passenger.rest.v3.services.IGrabServicesAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GrabRepositoryModule_ProvideGrabServicesApiFactory implements Factory<IGrabServicesAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public GrabRepositoryModule_ProvideGrabServicesApiFactory(Provider<Retrofit> retrofitProvider) {
    // Skipped unless assertions are enabled.
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IGrabServicesAPI get() {
    return provideGrabServicesApi();
  }

  public IGrabServicesAPI provideGrabServicesApi() {
    // Each call requests a Retrofit and runs createGrabServicesApi again; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        GrabRepositoryModule.createGrabServicesApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IGrabServicesAPI> create(Provider<Retrofit> retrofitProvider) {
    return new GrabRepositoryModule_ProvideGrabServicesApiFactory(retrofitProvider);
  }
}
