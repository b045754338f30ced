/*
 * Dagger factory that builds a SupportNavigatorImpl from six providers. create() or the
 * constructor stores the providers. Each get() asks every provider for a value and passes the
 * values, in constructor order, into a new SupportNavigatorImpl. Nothing is cached here, so two
 * get() calls yield two separate navigator objects, each with whatever the providers returned at
 * that moment.
 */
package com.zalnonia.passenger.support;

import android.app.Activity;

import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.model.HitchBooking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportNavigatorImpl_Factory implements Factory<SupportNavigatorImpl> {
  private final Provider<Activity> activityProvider;

  private final Provider<SDKLocationProvider> sDKLocationProvider;

  private final Provider<WatchTower> watchTowerProvider;

  private final Provider<String> bookingIdProvider;

  private final Provider<Boolean> isHitchProvider;

  private final Provider<HitchBooking> hitchBookingProvider;

  /**
   * The asserts only check when Java assertions are enabled. Otherwise a null provider is stored
   * as is and fails with a NullPointerException on the first get().
   */
  public SupportNavigatorImpl_Factory(
      Provider<Activity> activityProvider,
      Provider<SDKLocationProvider> sDKLocationProvider,
      Provider<WatchTower> watchTowerProvider,
      Provider<String> bookingIdProvider,
      Provider<Boolean> isHitchProvider,
      Provider<HitchBooking> hitchBookingProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert sDKLocationProvider != null;
    this.sDKLocationProvider = sDKLocationProvider;
    assert watchTowerProvider != null;
    this.watchTowerProvider = watchTowerProvider;
    assert bookingIdProvider != null;
    this.bookingIdProvider = bookingIdProvider;
    assert isHitchProvider != null;
    this.isHitchProvider = isHitchProvider;
    assert hitchBookingProvider != null;
    this.hitchBookingProvider = hitchBookingProvider;
  }

  @Override
  public SupportNavigatorImpl get() {
    // Argument order must match the SupportNavigatorImpl constructor: activity, location provider,
    // watch tower, booking id, hitch flag, then hitch booking.
    return new SupportNavigatorImpl(
        activityProvider.get(),
        sDKLocationProvider.get(),
        watchTowerProvider.get(),
        bookingIdProvider.get(),
        isHitchProvider.get(),
        hitchBookingProvider.get());
  }

  /**
   * Static entry point used instead of the constructor; it only constructs the factory with the
   * same six providers in the same order.
   */
  public static Factory<SupportNavigatorImpl> create(
      Provider<Activity> activityProvider,
      Provider<SDKLocationProvider> sDKLocationProvider,
      Provider<WatchTower> watchTowerProvider,
      Provider<String> bookingIdProvider,
      Provider<Boolean> isHitchProvider,
      Provider<HitchBooking> hitchBookingProvider) {
    return new SupportNavigatorImpl_Factory(activityProvider,
        sDKLocationProvider,
        watchTowerProvider,
        bookingIdProvider,
        isHitchProvider,
        hitchBookingProvider);
  }
}
