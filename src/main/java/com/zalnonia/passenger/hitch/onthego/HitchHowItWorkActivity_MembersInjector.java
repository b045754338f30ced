/*
 * Injects a HitchHowItWorkActivity: the four fields of ATrackedActivity through its own injector,
 * then the presenter. Each provider is stored at construction and only read when injectMembers
 * runs.
 */
package com.zalnonia.passenger.hitch.onthego;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HitchHowItWorkActivity_MembersInjector implements MembersInjector<HitchHowItWorkActivity> {
  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  private final Provider<HitchHowItWorkContract.Presenter> presenterProvider;

  public HitchHowItWorkActivity_MembersInjector(Provider<NotificationUtils> mNotificationUtilsProvider, Provider<PreferenceUtils> mPreferenceUtilsProvider, Provider<UserRepository> mUserRepositoryProvider, Provider<PassengerStorage> mPassengerStorageProvider, Provider<HitchHowItWorkContract.Presenter> mPresenterProvider) {  
    // These asserts check only when assertions are enabled; otherwise a null provider fails later,
    // in injectMembers.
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

  @Override
  public void injectMembers(HitchHowItWorkActivity instance) {  
    // A null target fails at once rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are filled first, through the parent's static helpers, in the order
    // notification utils, preferences, user repository, storage.
    ATrackedActivity_MembersInjector.injectNotificationUtils(instance, notificationUtilsProvider);

    ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider);

    ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);

    ATrackedActivity_MembersInjector.injectPassengerStorage(instance, passengerStorageProvider);

    // Each injectMembers call takes a fresh get from the provider, so the activity receives
    // whatever instance its scope gives out.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<HitchHowItWorkActivity> create(Provider<NotificationUtils> mNotificationUtilsProvider, Provider<PreferenceUtils> mPreferenceUtilsProvider, Provider<UserRepository> mUserRepositoryProvider, Provider<PassengerStorage> mPassengerStorageProvider, Provider<HitchHowItWorkContract.Presenter> mPresenterProvider) {  
      return new HitchHowItWorkActivity_MembersInjector(mNotificationUtilsProvider, mPreferenceUtilsProvider, mUserRepositoryProvider, mPassengerStorageProvider, mPresenterProvider);
  }
}
