/*
 * Dagger factory that builds TransportationServicesImpl. Its get() draws one value from each
 * provider, calls the constructor with them in parameter order and then applies the members
 * injector before returning. Nothing is cached, so each get() call yields a new instance with its
 * own subscriptions and subjects. The static create method is a plain wrapper around the
 * constructor.
 */
package com.zalnonia.passenger.booking.repository;

import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TransportationServicesImpl_Factory implements Factory<TransportationServicesImpl> {
  /**
   * The injector runs after the constructor, by which point the constructor has already subscribed
   * to pickup, drop-off and fare updates.
   */
  private final MembersInjector<TransportationServicesImpl> membersInjector;

  private final Provider<IGrabServicesRepository> repositoryProvider;

  private final Provider<BookingBundleUtil> bookingBundleUtilProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<WatchTower> watchTowerProvider;

  public TransportationServicesImpl_Factory(
      MembersInjector<TransportationServicesImpl> transportationServicesImplMembersInjector,
      Provider<IGrabServicesRepository> grabServicesRepositoryProvider,
      Provider<BookingBundleUtil> bookingBundleUtilProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<WatchTower> watchTowerProvider) {
    // These null checks take effect only with JVM assertions enabled. Without them a null provider
    // fails later, when get() calls it.
    assert transportationServicesImplMembersInjector != null;
    this.membersInjector = transportationServicesImplMembersInjector;
    assert grabServicesRepositoryProvider != null;
    this.repositoryProvider = grabServicesRepositoryProvider;
    assert bookingBundleUtilProvider != null;
    this.bookingBundleUtilProvider = bookingBundleUtilProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert watchTowerProvider != null;
    this.watchTowerProvider = watchTowerProvider;
  }

  @Override
  public TransportationServicesImpl get() {
    // Constructor failures, such as the IllegalStateException for a disabled WatchTower, surface
    // directly from this call.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TransportationServicesImpl(
            repositoryProvider.get(),
            bookingBundleUtilProvider.get(),
            preferenceUtilsProvider.get(),
            watchTowerProvider.get()));
  }

  /**
   * Used by generated component code to obtain the factory. It adds no logic beyond the
   * constructor.
   */
  public static Factory<TransportationServicesImpl> create(
      MembersInjector<TransportationServicesImpl> transportationServicesImplMembersInjector,
      Provider<IGrabServicesRepository> grabServicesRepositoryProvider,
      Provider<BookingBundleUtil> bookingBundleUtilProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<WatchTower> watchTowerProvider) {
    return new TransportationServicesImpl_Factory(
        transportationServicesImplMembersInjector,
        grabServicesRepositoryProvider,
        bookingBundleUtilProvider,
        preferenceUtilsProvider,
        watchTowerProvider);
  }
}
