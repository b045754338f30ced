/*
 * Fills the dependencies of HitchBindBankCardActivity from five providers. Four of them cover
 * fields declared on ATrackedActivity and are handed to the ATrackedActivity_MembersInjector
 * helpers. The fifth supplies the presenter field. create and the constructor only store the
 * providers; nothing is fetched from them until injectMembers or injectActivity runs.
 */
package com.zalnonia.passenger.hitch.cashless.bank;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HitchBindBankCardActivity_MembersInjector implements MembersInjector<HitchBindBankCardActivity> {
  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  private final Provider<HitchBindBankCardContact.Presenter> presenterProvider;

  public HitchBindBankCardActivity_MembersInjector(
      Provider<NotificationUtils> mNotificationUtilsProvider, 
      Provider<PreferenceUtils> mPreferenceUtilsProvider, 
      Provider<UserRepository> mUserRepositoryProvider, 
      Provider<PassengerStorage> mPassengerStorageProvider, 
      Provider<HitchBindBankCardContact.Presenter> mPresenterProvider) {
    // The assertions take effect only when the runtime has assertions enabled; otherwise a null
    // provider is stored and fails later, at injection time.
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
  }

  public static MembersInjector<HitchBindBankCardActivity> create(
      Provider<NotificationUtils> mNotificationUtilsProvider, 
      Provider<PreferenceUtils> mPreferenceUtilsProvider, 
      Provider<UserRepository> mUserRepositoryProvider, 
      Provider<PassengerStorage> mPassengerStorageProvider, 
      Provider<HitchBindBankCardContact.Presenter> mPresenterProvider) {
    return new HitchBindBankCardActivity_MembersInjector(
         mNotificationUtilsProvider,  mPreferenceUtilsProvider,  mUserRepositoryProvider,  mPassengerStorageProvider,  mPresenterProvider);
  }

  @Override
  public void injectMembers(HitchBindBankCardActivity instance) {
    // Both entry points do the same work, so injectMembers simply delegates.
    injectActivity(instance);
  }

  public void injectActivity(HitchBindBankCardActivity instance) {
    // A null target is rejected with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled first, in the same order as the constructor parameters, and
    // the presenter is filled last.
    ATrackedActivity_MembersInjector.injectNotificationUtils(instance, notificationUtilsProvider);
    ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider);
    ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    ATrackedActivity_MembersInjector.injectPassengerStorage(instance, passengerStorageProvider);
    // presenterProvider.get() is called again on each injection, so every injected activity
    // receives whatever instance that provider returns for that call.
    instance.presenter = presenterProvider.get();
  }
}
