/*
 * Turns a Retrofit into a GrabHitchBookingApi for injection: each get() asks retrofitProvider for
 * a Retrofit, passes it to the module's createGrabHitchBookingApi and returns the result after a
 * null check.
 */
package com.zalnonia.passenger.di.module;

import com.zalnonia.passenger.rest.service.GrabHitchBookingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GrabHitchRepositoryModule_ProvideGrabHitchBookingApiFactory implements Factory<GrabHitchBookingApi> {
  private final GrabHitchRepositoryModule module;
  private final Provider<Retrofit> retrofitProvider;

  public GrabHitchRepositoryModule_ProvideGrabHitchBookingApiFactory(GrabHitchRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    // These asserts only fire when the JVM runs with assertions enabled; otherwise a null here is
    // stored and surfaces only at get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GrabHitchBookingApi get() {
    return provideGrabHitchBookingApi();
  }

  public GrabHitchBookingApi provideGrabHitchBookingApi() {
    // Nothing is cached here, so each call reaches the module again; a null result throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.createGrabHitchBookingApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GrabHitchBookingApi> create(GrabHitchRepositoryModule module, Provider<Retrofit> retrofitProvider) {
    return new GrabHitchRepositoryModule_ProvideGrabHitchBookingApiFactory(module, retrofitProvider);
  }
}
