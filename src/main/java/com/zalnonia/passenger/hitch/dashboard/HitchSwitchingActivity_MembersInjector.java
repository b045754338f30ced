/*
 * Dagger members injector for HitchSwitchingActivity. It keeps one provider per injected field.
 * injectMembers fills the four fields inherited from ATrackedActivity through that class's static
 * injector helpers, then sets switcher from its own provider. create is the static entry point
 * that wraps the five providers.
 */
package com.zalnonia.passenger.hitch.dashboard;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HitchSwitchingActivity_MembersInjector implements MembersInjector<HitchSwitchingActivity> {
  private final Provider<NotificationUtils> notificationUtilsProvider;
  private final Provider<PreferenceUtils> preferenceUtilsProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<PassengerStorage> passengerStorageProvider;
  private final Provider<HitchDriverSwitcher> switcherProvider;

  /**
   * Each provider is asserted non-null, but these checks only run when JVM assertions are enabled;
   * otherwise a null provider shows up later as a NullPointerException in injectMembers.
   */
  public HitchSwitchingActivity_MembersInjector(
      Provider<NotificationUtils> notificationUtilsProvider, Provider<PreferenceUtils> preferenceUtilsProvider, Provider<UserRepository> userRepositoryProvider, Provider<PassengerStorage> passengerStorageProvider, Provider<HitchDriverSwitcher> switcherProvider) {  assert notificationUtilsProvider != null;
    this.notificationUtilsProvider = notificationUtilsProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert passengerStorageProvider != null;
    this.passengerStorageProvider = passengerStorageProvider;
    assert switcherProvider != null;
    this.switcherProvider = switcherProvider;
  }

  public static MembersInjector<HitchSwitchingActivity> create(Provider<NotificationUtils> notificationUtilsProvider, Provider<PreferenceUtils> preferenceUtilsProvider, Provider<UserRepository> userRepositoryProvider, Provider<PassengerStorage> passengerStorageProvider, Provider<HitchDriverSwitcher> switcherProvider) {  
      return new HitchSwitchingActivity_MembersInjector(notificationUtilsProvider, preferenceUtilsProvider, userRepositoryProvider, passengerStorageProvider, switcherProvider);
  }

  @Override
  public void injectMembers(HitchSwitchingActivity instance) {  
    // A null activity is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled before the subclass field. get is called once per field per
    // injection, so an unscoped provider gives a new object each time.
    ATrackedActivity_MembersInjector.injectNotificationUtils(instance, notificationUtilsProvider);
    ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider);
    ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    ATrackedActivity_MembersInjector.injectPassengerStorage(instance, passengerStorageProvider);
    // switcher is package-visible in the activity, so it can be assigned directly here.
    instance.switcher = switcherProvider.get();
  }

}
