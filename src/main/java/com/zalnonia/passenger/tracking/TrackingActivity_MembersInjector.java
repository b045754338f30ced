/*
 * Fills the injected fields of a TrackingActivity from ten providers. The providers are stored
 * once, either by the constructor or through create, and each injectMembers call asks them for
 * values again. Injection runs from the base classes down: the ATrackedActivity and AMapActivity
 * injectors receive their providers first, and then the activity's own four fields are set from
 * get(). The activity passed in must not be null.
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

public final class TrackingActivity_MembersInjector implements MembersInjector<TrackingActivity> {
  /**
   * Providers are held rather than values, so every injection calls get() again and receives
   * whatever instance each provider's scope yields.
   */
  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  private final Provider<MapUtils> mapUtilsProvider;

  private final Provider<SelectedPoiManager> selectedPoiManagerProvider;

  private final Provider<WatchTower> watchTowerProvider;

  /**
   * Supplies SDKLocationProvider and fills the activity's locationProvider field.
   */
  private final Provider<SDKLocationProvider> locationProvider;

  private final Provider<IBookingDao> bookingDaoProvider;

  private final Provider<ISupportNavigator> supportNavigatorProvider;

  /**
   * The assert checks run only when assertions are enabled. With them off, a null provider is
   * stored and fails only when injectMembers calls it.
   */
  public TrackingActivity_MembersInjector(
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<MapUtils> mapUtilsProvider,
      Provider<SelectedPoiManager> selectedPoiManagerProvider,
      Provider<WatchTower> watchTowerProvider,
      Provider<SDKLocationProvider> locationProvider,
      Provider<IBookingDao> bookingDaoProvider,
      Provider<ISupportNavigator> supportNavigatorProvider) {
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
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert bookingDaoProvider != null;
    this.bookingDaoProvider = bookingDaoProvider;
    assert supportNavigatorProvider != null;
    this.supportNavigatorProvider = supportNavigatorProvider;
  }

  /**
   * Static factory that returns a new injector for the given providers, typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<TrackingActivity> create(
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<MapUtils> mapUtilsProvider,
      Provider<SelectedPoiManager> selectedPoiManagerProvider,
      Provider<WatchTower> watchTowerProvider,
      Provider<SDKLocationProvider> locationProvider,
      Provider<IBookingDao> bookingDaoProvider,
      Provider<ISupportNavigator> supportNavigatorProvider) {
    return new TrackingActivity_MembersInjector(
        notificationUtilsProvider,
        preferenceUtilsProvider,
        userRepositoryProvider,
        passengerStorageProvider,
        mapUtilsProvider,
        selectedPoiManagerProvider,
        watchTowerProvider,
        locationProvider,
        bookingDaoProvider,
        supportNavigatorProvider);
  }

  @Override
  public void injectMembers(TrackingActivity instance) {
    // Fails fast with NullPointerException instead of breaking partway through the assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields come first, so the activity's own assignments below run after its parent
    // classes are filled.
    ATrackedActivity_MembersInjector.injectNotificationUtils(instance, notificationUtilsProvider);
    ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider);
    ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    ATrackedActivity_MembersInjector.injectPassengerStorage(instance, passengerStorageProvider);
    AMapActivity_MembersInjector.injectMapUtils(instance, mapUtilsProvider);
    AMapActivity_MembersInjector.injectSelectedPoiManager(instance, selectedPoiManagerProvider);
    AMapActivity_MembersInjector.injectWatchTower(instance, watchTowerProvider);
    // preferenceUtilsProvider was already handed to the ATrackedActivity injector. This separate
    // get() fills the activity's own field, and whether both get the same object depends on the
    // provider's scope.
    instance.preferenceUtils = preferenceUtilsProvider.get();
    instance.locationProvider = locationProvider.get();
    instance.bookingDao = bookingDaoProvider.get();
    instance.supportNavigator = supportNavigatorProvider.get();
  }
}
