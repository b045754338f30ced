/*
 * Fills the injected fields of HitchPassengerTripRatedActivity. Four providers are handed to the
 * ATrackedActivity_MembersInjector helpers for the fields that activity inherits, and the fifth
 * supplies the activity's own presenter field. Each injectMembers call reads the providers again,
 * so whether an activity gets shared or new objects depends on the providers, not on this class.
 */
package com.zalnonia.passenger.hitch.rating;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HitchPassengerTripRatedActivity_MembersInjector implements MembersInjector<HitchPassengerTripRatedActivity> {
  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  /**
   * Supplies the value written directly into the activity's package-private presenter field.
   */
  private final Provider<HitchPassengerTripRatedContact.Presenter> presenterProvider;

  public HitchPassengerTripRatedActivity_MembersInjector(
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<HitchPassengerTripRatedContact.Presenter> presenterProvider) {
    // Like the factory's checks, these run only when JVM assertions are enabled.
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
   * Static entry point that is equivalent to the constructor.
   */
  public static MembersInjector<HitchPassengerTripRatedActivity> create(
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<HitchPassengerTripRatedContact.Presenter> presenterProvider) {
    return new HitchPassengerTripRatedActivity_MembersInjector(
        notificationUtilsProvider,
        preferenceUtilsProvider,
        userRepositoryProvider,
        passengerStorageProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(HitchPassengerTripRatedActivity instance) {
    // Unlike the constructor asserts, this check always runs and throws NullPointerException for a
    // null instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, then the activity's own presenter.
    ATrackedActivity_MembersInjector.injectNotificationUtils(instance, notificationUtilsProvider);
    ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider);
    ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    ATrackedActivity_MembersInjector.injectPassengerStorage(instance, passengerStorageProvider);
    // Obtained from the provider on every injection, so it takes whatever scope the provider has.
    instance.presenter = presenterProvider.get();
  }
}
