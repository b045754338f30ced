/*
 * Fills the dependency fields of RidesTrackingActivity from javax.inject providers when Dagger
 * calls injectMembers. The providers are captured once, through create or the constructor, in a
 * fixed order. Injection first passes the fields of the base classes to the ATrackedActivity and
 * AMapActivity injectors, then sets the activity's own fields. Each field gets its value from a
 * get() call made at injection time, so whether instances are shared across injections depends on
 * how each provider is scoped.
 */
package com.zalnonia.passenger.tracking;

import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.AMapActivity_MembersInjector;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.booking.utils.MapUtils;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.support.ISupportNavigator;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.utils.poi.SelectedPoiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RidesTrackingActivity_MembersInjector implements MembersInjector<RidesTrackingActivity> {
  /**
   * One provider per injected dependency; the order of these fields matches the constructor and
   * create parameters.
   */
  private final Provider<NotificationUtils> notificationUtilsProvider;
  private final Provider<PreferenceUtils> preferenceUtilsProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<PassengerStorage> passengerStorageProvider;
  private final Provider<MapUtils> mapUtilsProvider;
  private final Provider<SelectedPoiManager> selectedPoiManagerProvider;
  private final Provider<WatchTower> watchTowerProvider;
  private final Provider<RidesTrackingPresenter> ridesTrackingPresenterProvider;
  private final Provider<IBookingDao> bookingDaoProvider;
  private final Provider<ISupportNavigator> supportNavigatorProvider;
  private final Provider<SDKLocationProvider> sdkLocationProvider;

  /**
   * The asserts run only when assertions are enabled. Otherwise a null provider is stored and
   * fails later, at its first use in injectMembers.
   */
  public RidesTrackingActivity_MembersInjector(
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<MapUtils> mapUtilsProvider,
      Provider<SelectedPoiManager> selectedPoiManagerProvider,
      Provider<WatchTower> watchTowerProvider,
      Provider<RidesTrackingPresenter> ridesTrackingPresenterProvider,
      Provider<IBookingDao> bookingDaoProvider,
      Provider<ISupportNavigator> supportNavigatorProvider,
      Provider<SDKLocationProvider> sdkLocationProvider) {
    assert notificationUtilsProvider != null;
    this.notificationUtilsProvider = notificationUtilsProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert passengerStorageProvider != null;
    this.passengerStorageProvider = passengerStorageProvider;
    assert mapUtilsProvider != null;
    this.mapUtilsProvider = mapUtilsProvider;
    assert selectedPoiManagerProvider != null;
    this.selectedPoiManagerProvider = selectedPoiManagerProvider;
    assert watchTowerProvider != null;
    this.watchTowerProvider = watchTowerProvider;
    assert ridesTrackingPresenterProvider != null;
    this.ridesTrackingPresenterProvider = ridesTrackingPresenterProvider;
    assert bookingDaoProvider != null;
    this.bookingDaoProvider = bookingDaoProvider;
    assert supportNavigatorProvider != null;
    this.supportNavigatorProvider = supportNavigatorProvider;
    assert sdkLocationProvider != null;
    this.sdkLocationProvider = sdkLocationProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor. All eleven provider types
   * differ, so passing arguments in the wrong order fails to compile.
   */
  public static MembersInjector<RidesTrackingActivity> create(
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<MapUtils> mapUtilsProvider,
      Provider<SelectedPoiManager> selectedPoiManagerProvider,
      Provider<WatchTower> watchTowerProvider,
      Provider<RidesTrackingPresenter> ridesTrackingPresenterProvider,
      Provider<IBookingDao> bookingDaoProvider,
      Provider<ISupportNavigator> supportNavigatorProvider,
      Provider<SDKLocationProvider> sdkLocationProvider) {
    return new RidesTrackingActivity_MembersInjector(
        notificationUtilsProvider, 
        preferenceUtilsProvider, 
        userRepositoryProvider, 
        passengerStorageProvider, 
        mapUtilsProvider, 
        selectedPoiManagerProvider, 
        watchTowerProvider, 
        ridesTrackingPresenterProvider, 
        bookingDaoProvider, 
        supportNavigatorProvider, 
        sdkLocationProvider);
  }

  @Override
  public void injectMembers(RidesTrackingActivity instance) {
    // Fails fast with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go first, through the helpers of ATrackedActivity and AMapActivity. These
    // helpers receive the provider itself rather than a value.
    ATrackedActivity_MembersInjector.injectNotificationUtils(instance, notificationUtilsProvider);
    ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider);
    ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    ATrackedActivity_MembersInjector.injectPassengerStorage(instance, passengerStorageProvider);
    AMapActivity_MembersInjector.injectMapUtils(instance, mapUtilsProvider);
    AMapActivity_MembersInjector.injectSelectedPoiManager(instance, selectedPoiManagerProvider);
    AMapActivity_MembersInjector.injectWatchTower(instance, watchTowerProvider);
    // The activity's own fields are assigned directly, so they must not be private for this
    // same-package class to reach them.
    instance.presenter = ridesTrackingPresenterProvider.get();
    // preferenceUtilsProvider is read twice: once for the base-class field above and once here.
    // Both fields hold the same object only if that provider returns the same instance on every
    // get().
    instance.preferenceUtils = preferenceUtilsProvider.get();
    instance.bookingDao = bookingDaoProvider.get();
    instance.supportNavigator = supportNavigatorProvider.get();
    instance.locationProvider = sdkLocationProvider.get();
  }
}
