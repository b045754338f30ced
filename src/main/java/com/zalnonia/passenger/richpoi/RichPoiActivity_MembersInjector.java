/*
 * Fills the injectable fields of a RichPoiActivity from providers. The four fields inherited from
 * the base activity are set through its injector's static helpers, and presenter and
 * locationProvider are then assigned directly. Each injectMembers call invokes get() once on each
 * provider.
 */
package com.zalnonia.passenger.richpoi;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RichPoiActivity_MembersInjector implements MembersInjector<RichPoiActivity> {
  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  private final Provider<PoiContract.Presenter> presenterProvider;

  private final Provider<SDKLocationProvider> locationProviderProvider;

  /**
   * The null checks are assert statements, so they run only when assertions are enabled; otherwise
   * a null provider fails at get() during injection.
   */
  public RichPoiActivity_MembersInjector(
      Provider<NotificationUtils> mNotificationUtilsProvider,
      Provider<PreferenceUtils> mPreferenceUtilsProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<PassengerStorage> mPassengerStorageProvider,
      Provider<PoiContract.Presenter> mPresenterProvider,
      Provider<SDKLocationProvider> mSDKLocationProvider) {
    assert mNotificationUtilsProvider != null;
    this.notificationUtilsProvider = mNotificationUtilsProvider;
    assert mPreferenceUtilsProvider != null;
    this.preferenceUtilsProvider = mPreferenceUtilsProvider;
    assert mUserRepositoryProvider != null;
    this.userRepositoryProvider = mUserRepositoryProvider;
    assert mPassengerStorageProvider != null;
    this.passengerStorageProvider = mPassengerStorageProvider;
    assert mPresenterProvider != null;
    this.presenterProvider = mPresenterProvider;
    assert mSDKLocationProvider != null;
    this.locationProviderProvider = mSDKLocationProvider;
  }

  /**
   * Takes the providers in the same order as the constructor and only forwards them to it.
   */
  public static MembersInjector<RichPoiActivity> create(
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<PoiContract.Presenter> presenterProvider,
      Provider<SDKLocationProvider> locationProviderProvider) {
    return new RichPoiActivity_MembersInjector(
        notificationUtilsProvider,
        preferenceUtilsProvider,
        userRepositoryProvider,
        passengerStorageProvider,
        presenterProvider,
        locationProviderProvider);
  }

  /**
   * Throws NullPointerException for a null instance. The base-class fields are filled before the
   * activity's own fields.
   */
  @Override
  public void injectMembers(RichPoiActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ATrackedActivity_MembersInjector.injectNotificationUtils(instance, notificationUtilsProvider);
    ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider);
    ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    ATrackedActivity_MembersInjector.injectPassengerStorage(instance, passengerStorageProvider);
    instance.presenter = presenterProvider.get();
    instance.locationProvider = locationProviderProvider.get();
  }
}
