/*
 * Fills the injectable fields of HitchInviteDriverActivity from five providers. Four of them serve
 * fields of the base ATrackedActivity and are handed to that class's own injector through its
 * static methods. The fifth supplies this activity's presenter field. An instance comes from
 * create and can inject any number of activities.
 */
package com.zalnonia.passenger.hitch.invite;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HitchInviteDriverActivity_MembersInjector implements MembersInjector<HitchInviteDriverActivity> {
  private final Provider<NotificationUtils> notificationUtilsProvider;
  private final Provider<PreferenceUtils> preferenceUtilsProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<PassengerStorage> passengerStorageProvider;
  private final Provider<HitchInviteDriverContract.Presenter> presenterProvider;

  public HitchInviteDriverActivity_MembersInjector(Provider<NotificationUtils> notificationUtilsProvider, Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<PassengerStorage> passengerStorageProvider,
      Provider<HitchInviteDriverContract.Presenter> presenterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails only when injectMembers uses it.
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
   * Static factory that passes its arguments to the constructor in the same order.
   */
  public static MembersInjector<HitchInviteDriverActivity> create(Provider<NotificationUtils> notificationUtilsProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<HitchInviteDriverContract.Presenter> presenterProvider) {
    return new HitchInviteDriverActivity_MembersInjector(notificationUtilsProvider, preferenceUtilsProvider, userRepositoryProvider, passengerStorageProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(HitchInviteDriverActivity instance) {
    // Rejects a null activity with an explicit message before touching any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, through the base injector, and the subclass field comes
    // last.
    ATrackedActivity_MembersInjector.injectNotificationUtils(instance, notificationUtilsProvider);
    ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider);
    ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    ATrackedActivity_MembersInjector.injectPassengerStorage(instance, passengerStorageProvider);
    // presenter is package-visible, so it is assigned directly; get is called on each injection,
    // so whether activities share a presenter depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
