/*
 * Fills a PartnerOutletDetailActivity's injected fields from providers: the four ATrackedActivity
 * dependencies go through ATrackedActivity_MembersInjector's static helpers, and presenter is
 * taken straight from its provider. Providers are stored and queried at each injectMembers call,
 * so the values come from the providers at injection time, not at construction.
 */
package com.zalnonia.passenger.loyalty.details;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartnerOutletDetailActivity_MembersInjector
    implements MembersInjector<PartnerOutletDetailActivity> {
  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  private final Provider<PartnerOutletDetailContract.Presenter> presenterProvider;

  public PartnerOutletDetailActivity_MembersInjector(
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<PartnerOutletDetailContract.Presenter> presenterProvider) {
    // These asserts reject a null provider only when the JVM runs with assertions enabled;
    // otherwise a null provider surfaces later, inside injectMembers.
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
   * Static factory that simply forwards to the constructor.
   */
  public static MembersInjector<PartnerOutletDetailActivity> create(
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<PartnerOutletDetailContract.Presenter> presenterProvider) {
    return new PartnerOutletDetailActivity_MembersInjector(
        notificationUtilsProvider,
        preferenceUtilsProvider,
        userRepositoryProvider,
        passengerStorageProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(PartnerOutletDetailActivity instance) {
    // Rejects null up front so the failure names its cause instead of arising inside one of the
    // helpers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ATrackedActivity_MembersInjector.injectNotificationUtils(instance, notificationUtilsProvider);
    ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider);
    ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    ATrackedActivity_MembersInjector.injectPassengerStorage(instance, passengerStorageProvider);
    // presenter is package-private in the activity, which lets this class in the same package
    // assign it directly.
    instance.presenter = presenterProvider.get();
  }
}
