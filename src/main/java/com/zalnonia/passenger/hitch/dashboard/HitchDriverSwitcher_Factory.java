/*
 * Dagger factory that builds a new HitchDriverSwitcher on each get call from four providers. It
 * passes their values to the switcher constructor in its parameter order. Unlike the presenter
 * factory it has no members injector, so the instance is returned as constructed. The static
 * create method only wraps the constructor.
 */
package com.zalnonia.passenger.hitch.dashboard;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.zalnonia.passenger.repository.hitch.GrabHitchBookingRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HitchDriverSwitcher_Factory implements Factory<HitchDriverSwitcher> {
  private final Provider<HitchSwitchingActivity> activityProvider;

  private final Provider<GrabHitchBookingRepository> bookingRepositoryProvider;

  private final Provider<GrabHitchCacheRepository> cacheRepositoryProvider;

  /**
   * Despite its name this holds a Provider of the location provider, not the location provider
   * itself.
   */
  private final Provider<SDKLocationProvider> locationProvider;

  public HitchDriverSwitcher_Factory(
      Provider<HitchSwitchingActivity> activityProvider,
      Provider<GrabHitchBookingRepository> hitchBookingRepositoryProvider,
      Provider<GrabHitchCacheRepository> hitchCacheRepositoryProvider,
      Provider<SDKLocationProvider> sdkLocationProvider) {
    // These checks are Java assert statements and run only with assertions enabled. Without them a
    // null provider is kept, and get throws a NullPointerException when called.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert hitchBookingRepositoryProvider != null;
    this.bookingRepositoryProvider = hitchBookingRepositoryProvider;
    assert hitchCacheRepositoryProvider != null;
    this.cacheRepositoryProvider = hitchCacheRepositoryProvider;
    assert sdkLocationProvider != null;
    this.locationProvider = sdkLocationProvider;
  }

  @Override
  public HitchDriverSwitcher get() {
    // Each call asks every provider once, so any sharing of the activity or repositories between
    // switchers is up to the providers.
    return new HitchDriverSwitcher(
        activityProvider.get(),
        bookingRepositoryProvider.get(),
        cacheRepositoryProvider.get(),
        locationProvider.get());
  }

  /**
   * Takes the same arguments in the same order as the constructor and does nothing beyond creating
   * the factory.
   */
  public static Factory<HitchDriverSwitcher> create(
      Provider<HitchSwitchingActivity> activityProvider,
      Provider<GrabHitchBookingRepository> hitchBookingRepositoryProvider,
      Provider<GrabHitchCacheRepository> hitchCacheRepositoryProvider,
      Provider<SDKLocationProvider> sdkLocationProvider) {
    return new HitchDriverSwitcher_Factory(
        activityProvider,
        hitchBookingRepositoryProvider,
        hitchCacheRepositoryProvider,
        sdkLocationProvider);
  }
}
