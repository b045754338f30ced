/*
 * Fills the injectable fields of the wallet activity from six providers. The first four values go
 * to members inherited from the tracked activity base class, through the static helpers of that
 * class's own injector. The last two are written straight into the activity's package-private
 * presenter and toastUtils fields. Each call of injectMembers asks every provider for a value
 * afresh, so whether instances are shared depends on how the providers were built. The static
 * create method is just another way to call the constructor.
 */
package com.zalnonia.passenger.hitch.cashless.wallet;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.utils.ToastUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HitchDriverWalletActivity_MembersInjector implements MembersInjector<HitchDriverWalletActivity> {
  /**
   * Providers are kept rather than their values, so nothing is resolved until injectMembers runs.
   */
  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  private final Provider<HitchDriverWalletContact.Presenter> presenterProvider;

  private final Provider<ToastUtils> toastUtilsProvider;

  public HitchDriverWalletActivity_MembersInjector(
      Provider<NotificationUtils> notificationUtilsProvider, 
      Provider<PreferenceUtils> preferenceUtilsProvider, 
      Provider<UserRepository> userRepositoryProvider, 
      Provider<PassengerStorage> passengerStorageProvider, 
      Provider<HitchDriverWalletContact.Presenter> presenterProvider, 
      Provider<ToastUtils> toastUtilsProvider) {  
    // These checks run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later with a NullPointerException inside injectMembers.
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
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;
  }

  @Override
  public void injectMembers(HitchDriverWalletActivity instance) {
    // A null activity fails at once with an explicit message, instead of partway through the
    // assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are filled first, in the same order as the constructor parameters, and
    // the activity's own fields after them.
    ATrackedActivity_MembersInjector.injectNotificationUtils(instance, notificationUtilsProvider);
    ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider);
    ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    ATrackedActivity_MembersInjector.injectPassengerStorage(instance, passengerStorageProvider);
    // Direct assignment works because the activity declares these fields without private, and this
    // class is in the same package.
    instance.presenter = presenterProvider.get();
    instance.toastUtils = toastUtilsProvider.get();
  }

  public static MembersInjector<HitchDriverWalletActivity> create(
      Provider<NotificationUtils> notificationUtilsProvider, 
      Provider<PreferenceUtils> preferenceUtilsProvider, 
      Provider<UserRepository> userRepositoryProvider, 
      Provider<PassengerStorage> passengerStorageProvider, 
      Provider<HitchDriverWalletContact.Presenter> presenterProvider, 
      Provider<ToastUtils> toastUtilsProvider) {
    return new HitchDriverWalletActivity_MembersInjector(notificationUtilsProvider, preferenceUtilsProvider, userRepositoryProvider, passengerStorageProvider, presenterProvider, toastUtilsProvider);
  }
}
