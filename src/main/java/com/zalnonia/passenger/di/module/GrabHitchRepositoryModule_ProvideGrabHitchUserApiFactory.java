/*
 * Hands out GrabHitchUserApi objects: each get() fetches a Retrofit from retrofitProvider, passes
 * it to the module's createGrabHitchUserApi and returns the non-null result.
 */
package com.zalnonia.passenger.di.module;

import com.zalnonia.passenger.rest.service.GrabHitchUserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GrabHitchRepositoryModule_ProvideGrabHitchUserApiFactory implements Factory<GrabHitchUserApi> {
  private final GrabHitchRepositoryModule module;
  private final Provider<Retrofit> retrofitProvider;

  public GrabHitchRepositoryModule_ProvideGrabHitchUserApiFactory(GrabHitchRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    // These asserts do nothing when assertions are disabled, so the constructor arguments go
    // unchecked in that case.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GrabHitchUserApi get() {
    return provideGrabHitchUserApi();
  }

  public GrabHitchUserApi provideGrabHitchUserApi() {
    // The Retrofit is requested anew on every call, so whether one instance is reused depends on
    // that provider; null from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.createGrabHitchUserApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GrabHitchUserApi> create(GrabHitchRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new GrabHitchRepositoryModule_ProvideGrabHitchUserApiFactory(module, retrofitProvider);
  }
}
