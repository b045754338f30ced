/*
 * Dagger factory for GrabHitchBookingRepositoryImpl over three providers: the hitch API, the
 * booking API and the response mapper. The providers are stored after assertion checks that take
 * effect only when assertions are enabled. Each get() calls each provider once and builds a new
 * repository in that order. create() is a static wrapper around the constructor.
 */
package com.zalnonia.passenger.repository.hitch;

import com.solrazo.passenger.rest.GrabHitchAPI;
import com.zalnonia.passenger.rest.service.GrabHitchBookingApi;
import com.zalnonia.passenger.utils.HitchResponseMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrabHitchBookingRepositoryImpl_Factory implements Factory<GrabHitchBookingRepositoryImpl> {
  private final Provider<GrabHitchAPI> hitchApiProvider;

  private final Provider<GrabHitchBookingApi> bookingApiProvider;

  private final Provider<HitchResponseMapper> responseMapperProvider;

  public GrabHitchBookingRepositoryImpl_Factory(
      Provider<GrabHitchAPI> hitchApiProvider,
      Provider<GrabHitchBookingApi> bookingApiProvider,
      Provider<HitchResponseMapper> responseMapperProvider) {
    assert hitchApiProvider != null;
    this.hitchApiProvider = hitchApiProvider;
    assert bookingApiProvider != null;
    this.bookingApiProvider = bookingApiProvider;
    assert responseMapperProvider != null;
    this.responseMapperProvider = responseMapperProvider;
  }

  @Override
  public GrabHitchBookingRepositoryImpl get() {
    return new GrabHitchBookingRepositoryImpl(
        hitchApiProvider.get(), bookingApiProvider.get(), responseMapperProvider.get());
  }

  public static Factory<GrabHitchBookingRepositoryImpl> create(
      Provider<GrabHitchAPI> hitchApiProvider,
      Provider<GrabHitchBookingApi> bookingApiProvider,
      Provider<HitchResponseMapper> responseMapperProvider) {
    return new GrabHitchBookingRepositoryImpl_Factory(
        hitchApiProvider, bookingApiProvider, responseMapperProvider);
  }
}
