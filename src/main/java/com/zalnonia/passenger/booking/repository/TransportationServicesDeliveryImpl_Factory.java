/*
 * Dagger factory that builds TransportationServicesDeliveryImpl. Each get() takes a fresh value
 * from each of the four providers, passes them to the constructor and then runs the members
 * injector on the new object before returning it. The static create method only wraps the
 * constructor, so a caller holds one factory and calls get() whenever an instance is needed.
 * Because the constructed class calls its parent constructor, get() throws IllegalStateException
 * whenever UIUtils.isWatchTowerEnabled returns false for the provided WatchTower.
 */
package com.zalnonia.passenger.booking.repository;

import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TransportationServicesDeliveryImpl_Factory implements Factory<TransportationServicesDeliveryImpl> {
  /**
   * Applied after construction, so any field or method injection declared on the class runs on a
   * fully constructed object.
   */
  private final MembersInjector<TransportationServicesDeliveryImpl> membersInjector;

  private final Provider<IGrabServicesRepository> repositoryProvider;

  private final Provider<BookingBundleUtil> bookingBundleUtilProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<WatchTower> watchTowerProvider;

  public TransportationServicesDeliveryImpl_Factory(
      MembersInjector<TransportationServicesDeliveryImpl> transportationServicesDeliveryImplMembersInjector,
      Provider<IGrabServicesRepository> grabServicesRepositoryProvider,
      Provider<BookingBundleUtil> bookingBundleUtilProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<WatchTower> watchTowerProvider) {
    // These checks run only when the JVM has assertions enabled. Otherwise a null provider shows
    // up later as a NullPointerException in get().
    assert transportationServicesDeliveryImplMembersInjector != null;
    this.membersInjector = transportationServicesDeliveryImplMembersInjector;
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
  public TransportationServicesDeliveryImpl get() {
    // Provider order matches the constructor's parameter order: repository, bundle util,
    // preferences, then watch tower.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TransportationServicesDeliveryImpl(
            repositoryProvider.get(),
            bookingBundleUtilProvider.get(),
            preferenceUtilsProvider.get(),
            watchTowerProvider.get()));
  }

  /**
   * Static entry point for the generated component. It adds nothing beyond the constructor.
   */
  public static Factory<TransportationServicesDeliveryImpl> create(
      MembersInjector<TransportationServicesDeliveryImpl> transportationServicesDeliveryImplMembersInjector,
      Provider<IGrabServicesRepository> grabServicesRepositoryProvider,
      Provider<BookingBundleUtil> bookingBundleUtilProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<WatchTower> watchTowerProvider) {
    return new TransportationServicesDeliveryImpl_Factory(
        transportationServicesDeliveryImplMembersInjector,
        grabServicesRepositoryProvider,
        bookingBundleUtilProvider,
        preferenceUtilsProvider,
        watchTowerProvider);
  }
}
