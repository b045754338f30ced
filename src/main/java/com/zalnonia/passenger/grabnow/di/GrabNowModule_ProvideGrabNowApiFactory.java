/*
 * Creates the IGrabNowApi service on each get by passing the provider's Retrofit to the module. A
 * null result is rejected with a NullPointerException.
 */
package com.zalnonia.passenger.grabnow.di;

import com.solrazo.passenger.rest.service.IGrabNowApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GrabNowModule_ProvideGrabNowApiFactory implements Factory<IGrabNowApi> {
  private final GrabNowModule module;
  private final Provider<Retrofit> retrofitProvider;

  public GrabNowModule_ProvideGrabNowApiFactory(
      GrabNowModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IGrabNowApi get() {
    // The provider is asked again on each get, so the provider decides whether the same Retrofit
    // is reused.
    return Preconditions.checkNotNull(
        module.createGrabNowApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IGrabNowApi> create(
      GrabNowModule module, Provider<Retrofit> retrofitProvider) {
    return new GrabNowModule_ProvideGrabNowApiFactory(module, retrofitProvider);
  }
}
