/*
 * Dagger members injector for the referral screen. It first fills the four fields inherited from
 * ATrackedActivity through that class's static helpers: notification utils, preference utils, user
 * repository and passenger storage. It then assigns the presenter. Each call asks every provider
 * again, so whether instances are shared depends on how the providers are bound. PRFActivity runs
 * this from setupInjection, before it starts the presenter.
 */
package com.zalnonia.passenger.referral;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PRFActivity_MembersInjector implements MembersInjector<PRFActivity> {
  private final Provider<NotificationUtils> mNotificationUtilsProvider;

  private final Provider<PreferenceUtils> mPreferenceUtilsProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<PassengerStorage> mPassengerStorageProvider;

  private final Provider<PrfContract.IPresenter> mPresenterProvider;

  /**
   * The five providers are kept in the order the create factory and injectMembers use them.
   */
  public PRFActivity_MembersInjector(Provider<NotificationUtils> mNotificationUtilsProvider,
      Provider<PreferenceUtils> mPreferenceUtilsProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<PassengerStorage> mPassengerStorageProvider,
      Provider<PrfContract.IPresenter> mPresenterProvider) {
    // These asserts run only with assertions enabled, so a null provider may otherwise go
    // unnoticed until injectMembers calls it.
    assert mNotificationUtilsProvider != null;
    this.mNotificationUtilsProvider = mNotificationUtilsProvider;
    assert mPreferenceUtilsProvider != null;
    this.mPreferenceUtilsProvider = mPreferenceUtilsProvider;
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mPassengerStorageProvider != null;
    this.mPassengerStorageProvider = mPassengerStorageProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that is equivalent to calling the constructor with the same providers.
   */
  public static MembersInjector<PRFActivity> create(
      Provider<NotificationUtils> mNotificationUtilsProvider,
      Provider<PreferenceUtils> mPreferenceUtilsProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<PassengerStorage> mPassengerStorageProvider,
      Provider<PrfContract.IPresenter> mPresenterProvider) {
      return new PRFActivity_MembersInjector(mNotificationUtilsProvider, mPreferenceUtilsProvider, mUserRepositoryProvider, mPassengerStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(PRFActivity instance) {
    // A null target is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are injected by passing the provider itself to the helper, which then
    // reads the value.
    ATrackedActivity_MembersInjector.injectNotificationUtils(instance, mNotificationUtilsProvider);
    ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, mPreferenceUtilsProvider);
    ATrackedActivity_MembersInjector.injectUserRepository(instance, mUserRepositoryProvider);
    ATrackedActivity_MembersInjector.injectPassengerStorage(instance, mPassengerStorageProvider);
    // The presenter is assigned last. onCreate calls start only after this line has run.
    instance.mPresenter = mPresenterProvider.get();
  }
}
