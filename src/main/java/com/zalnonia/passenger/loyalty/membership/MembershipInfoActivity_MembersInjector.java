/*
 * Injects MembershipInfoActivity's fields from five providers: four for fields of its
 * ATrackedActivity base and one for the presenter. The providers are fixed at construction;
 * injectMembers pulls a value from each per call.
 */
package com.zalnonia.passenger.loyalty.membership;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MembershipInfoActivity_MembersInjector implements MembersInjector<MembershipInfoActivity> {
  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  private final Provider<MembershipContract.IPresenter> presenterProvider;

  public MembershipInfoActivity_MembersInjector(
      Provider<NotificationUtils> mNotificationUtilsProvider, 
      Provider<PreferenceUtils> mPreferenceUtilsProvider, 
      Provider<UserRepository> mUserRepositoryProvider, 
      Provider<PassengerStorage> mPassengerStorageProvider, 
      Provider<MembershipContract.IPresenter> mPresenterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, inside injectMembers.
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

  public static MembersInjector<MembershipInfoActivity> create(
      Provider<NotificationUtils> mNotificationUtilsProvider, 
      Provider<PreferenceUtils> mPreferenceUtilsProvider, 
      Provider<UserRepository> mUserRepositoryProvider, 
      Provider<PassengerStorage> mPassengerStorageProvider, 
      Provider<MembershipContract.IPresenter> mPresenterProvider) {  
      // Same as the constructor, typed as the MembersInjector interface.
      return new MembershipInfoActivity_MembersInjector(mNotificationUtilsProvider, mPreferenceUtilsProvider, mUserRepositoryProvider, mPassengerStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MembershipInfoActivity instance) {
    // Fails fast with a message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled first, through the base class's own injector, so subclass
    // injection always includes them.
    ATrackedActivity_MembersInjector.injectNotificationUtils(instance, notificationUtilsProvider);
    ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider);
    ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    ATrackedActivity_MembersInjector.injectPassengerStorage(instance, passengerStorageProvider);
    // get is called once per injection, so each injected activity receives whatever instance the
    // provider gives at that moment.
    instance.presenter = presenterProvider.get();
  }
}
