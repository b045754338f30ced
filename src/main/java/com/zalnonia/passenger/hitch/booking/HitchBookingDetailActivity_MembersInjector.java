/*
 * Puts Dagger dependencies into a HitchBookingDetailActivity. It keeps one Provider for each
 * injected field, and create() or the constructor takes them in a fixed order. injectMembers fills
 * the fields that ATrackedActivity and AMapActivity declare through their own injectors, and then
 * sets supportNavigator, which this activity declares itself. Each Provider's get() is called when
 * injectMembers runs, so the values come from whatever the component provides at that moment.
 */
package com.zalnonia.passenger.hitch.booking;

import com.solrazo.passenger.base.features.WatchTower;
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

public final class HitchBookingDetailActivity_MembersInjector implements MembersInjector<HitchBookingDetailActivity> {
  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  private final Provider<MapUtils> mapUtilsProvider;

  private final Provider<SelectedPoiManager> selectedPoiManagerProvider;

  private final Provider<WatchTower> watchTowerProvider;

  private final Provider<ISupportNavigator> supportNavigatorProvider;

  /**
   * The parameter order must match the order in which create() and the component pass the
   * providers. The assert checks run only when assertions are enabled, so with them off a null
   * provider is stored as it is and only fails later, when injectMembers calls it.
   */
  public HitchBookingDetailActivity_MembersInjector(
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<MapUtils> mapUtilsProvider,
      Provider<SelectedPoiManager> selectedPoiManagerProvider,
      Provider<WatchTower> watchTowerProvider,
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
    assert supportNavigatorProvider != null;
    this.supportNavigatorProvider = supportNavigatorProvider;
  }

  /**
   * Factory that forwards the eight providers unchanged to the constructor.
   */
  public static MembersInjector<HitchBookingDetailActivity> create(
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<MapUtils> mapUtilsProvider,
      Provider<SelectedPoiManager> selectedPoiManagerProvider,
      Provider<WatchTower> watchTowerProvider,
      Provider<ISupportNavigator> supportNavigatorProvider) {
    return new HitchBookingDetailActivity_MembersInjector(
        notificationUtilsProvider,
        preferenceUtilsProvider,
        userRepositoryProvider,
        passengerStorageProvider,
        mapUtilsProvider,
        selectedPoiManagerProvider,
        watchTowerProvider,
        supportNavigatorProvider);
  }

  @Override
  public void injectMembers(final HitchBookingDetailActivity instance) {
    // A null target fails at once with a clear message instead of failing inside one of the field
    // injectors.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled from the top of the class tree down: first the four ATrackedActivity
    // fields, then the three AMapActivity fields, then this activity's own navigator.
    ATrackedActivity_MembersInjector.injectNotificationUtils(
        instance, notificationUtilsProvider);
    ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider);
    ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    ATrackedActivity_MembersInjector.injectPassengerStorage(instance, passengerStorageProvider);
    AMapActivity_MembersInjector.injectMapUtils(instance, mapUtilsProvider);
    AMapActivity_MembersInjector.injectSelectedPoiManager(instance, selectedPoiManagerProvider);
    AMapActivity_MembersInjector.injectWatchTower(instance, watchTowerProvider);
    // Set directly because supportNavigator is a package-visible field of the activity in this
    // package.
    instance.supportNavigator = supportNavigatorProvider.get();
  }
}
