/*
 * Builds a GrabHitchFileApi from the Retrofit that retrofitProvider supplies, through the module's
 * createGrabHitchFileApi; get() simply delegates to provideGrabHitchFileUploadApi().
 */
package com.zalnonia.passenger.di.module;

import com.zalnonia.passenger.rest.service.GrabHitchFileApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GrabHitchRepositoryModule_ProvideGrabHitchFileUploadApiFactory implements Factory<GrabHitchFileApi> {
  private final GrabHitchRepositoryModule module;
  private final Provider<Retrofit> retrofitProvider;

  public GrabHitchRepositoryModule_ProvideGrabHitchFileUploadApiFactory(GrabHitchRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    // The null checks here are asserts, so they are skipped unless assertions are enabled at run
    // time.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GrabHitchFileApi get() {
    return provideGrabHitchFileUploadApi();
  }

  public GrabHitchFileApi provideGrabHitchFileUploadApi() {
    // Calls createGrabHitchFileApi, not the createGrabHitchFileApiSecondary method that the
    // sibling file-upload factory calls, although both yield the same type; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.createGrabHitchFileApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GrabHitchFileApi> create(GrabHitchRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new GrabHitchRepositoryModule_ProvideGrabHitchFileUploadApiFactory(module, retrofitProvider);
  }
}
