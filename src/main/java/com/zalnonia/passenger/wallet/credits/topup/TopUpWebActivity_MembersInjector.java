/*
 * Dagger members injector that fills a TopUpWebActivity's injectable fields. The constructor and
 * create keep five providers. injectMembers routes four of them through
 * ATrackedActivity_MembersInjector's static helpers for the base-class fields, then assigns
 * presenter directly.
 */
package com.zalnonia.passenger.wallet.credits.topup;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopUpWebActivity_MembersInjector implements MembersInjector<TopUpWebActivity> {
  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  private final Provider<TopUpWebContract.IPresenter> presenterProvider;

  /**
   * Each null check is an assert, so it is enforced only when assertions are enabled. Otherwise a
   * null provider goes unnoticed until injectMembers calls it.
   */
  public TopUpWebActivity_MembersInjector(
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<TopUpWebContract.IPresenter> presenterProvider) {
    assert notificationUtilsProvider != null;
    this.notificationUtilsProvider = notificationUtilsProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert passengerStorageProvider != null;
    this.passengerStorageProvider = passengerStorageProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<TopUpWebActivity> create(
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<TopUpWebContract.IPresenter> presenterProvider) {
    return new TopUpWebActivity_MembersInjector(
        notificationUtilsProvider,
        preferenceUtilsProvider,
        userRepositoryProvider,
        passengerStorageProvider,
        presenterProvider);
  }

  /**
   * A null instance fails fast with NullPointerException. Base-class fields are filled first and
   * the presenter last, each from its provider's get() at the moment of injection.
   */
  @Override
  public void injectMembers(TopUpWebActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ATrackedActivity_MembersInjector.injectNotificationUtils(
        instance, notificationUtilsProvider);
    ATrackedActivity_MembersInjector.injectPreferenceUtils(
        instance, preferenceUtilsProvider);
    ATrackedActivity_MembersInjector.injectUserRepository(
        instance, userRepositoryProvider);
    ATrackedActivity_MembersInjector.injectPassengerStorage(
        instance, passengerStorageProvider);
    // The direct assignment works because presenter is package-private and this class shares its
    // package.
    instance.presenter = presenterProvider.get();
  }
}
