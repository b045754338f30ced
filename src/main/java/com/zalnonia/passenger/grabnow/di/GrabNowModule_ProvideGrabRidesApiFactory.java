/*
 * Creates the IGrabRidesApi service on each get from the provider's Retrofit through the module,
 * and rejects a null result with a NullPointerException.
 */
package com.zalnonia.passenger.grabnow.di;

import com.solrazo.passenger.rest.v3.services.IGrabRidesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GrabNowModule_ProvideGrabRidesApiFactory implements Factory<IGrabRidesApi> {
  private final GrabNowModule module;
  private final Provider<Retrofit> retrofitProvider;

  public GrabNowModule_ProvideGrabRidesApiFactory(
      GrabNowModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IGrabRidesApi get() {
    // Nothing here caches the service, so every get calls Retrofit.create again.
    return Preconditions.checkNotNull(
        module.createGrabRidesApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IGrabRidesApi> create(
      GrabNowModule module, Provider<Retrofit> retrofitProvider) {
    return new GrabNowModule_ProvideGrabRidesApiFactory(module, retrofitProvider);
  }
}
