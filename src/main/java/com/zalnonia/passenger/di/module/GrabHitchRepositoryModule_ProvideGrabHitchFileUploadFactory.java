/*
 * Supplies a GrabHitchFileApi built by the module's createGrabHitchFileApiSecondary from a
 * Retrofit pulled on each call from retrofitProvider, with get() delegating to
 * provideGrabHitchFileUpload().
 */
package com.zalnonia.passenger.di.module;

import com.zalnonia.passenger.rest.service.GrabHitchFileApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GrabHitchRepositoryModule_ProvideGrabHitchFileUploadFactory implements Factory<GrabHitchFileApi> {
  private final GrabHitchRepositoryModule module;
  private final Provider<Retrofit> retrofitProvider;

  public GrabHitchRepositoryModule_ProvideGrabHitchFileUploadFactory(GrabHitchRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    // Asserts guard only when assertions are enabled; without them a null module or provider shows
    // up as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GrabHitchFileApi get() {
    return provideGrabHitchFileUpload();
  }

  public GrabHitchFileApi provideGrabHitchFileUpload() {
    // Differs from the ProvideGrabHitchFileUploadApi factory only in the module method it calls; a
    // null return is turned into NullPointerException.
    return Preconditions.checkNotNull(
        module.createGrabHitchFileApiSecondary(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GrabHitchFileApi> create(GrabHitchRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new GrabHitchRepositoryModule_ProvideGrabHitchFileUploadFactory(module, retrofitProvider);
  }
}
