/*
 * Fills the four dependencies SupportActivity inherits from ATrackedActivity: notification utils,
 * preference utils, user repository and passenger storage. It keeps one Provider for each and
 * delegates to the matching ATrackedActivity_MembersInjector helper. The SupportActivity code
 * declares no injected fields of its own, so these four are all that gets set. create is a static
 * factory that simply calls the constructor.
 */
package com.zalnonia.passenger.support;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportActivity_MembersInjector implements MembersInjector<SupportActivity> {
  private final Provider<NotificationUtils> mNotificationUtilsProvider;

  private final Provider<PreferenceUtils> mPreferenceUtilsProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<PassengerStorage> mPassengerStorageProvider;

  public SupportActivity_MembersInjector(
      Provider<NotificationUtils> mNotificationUtilsProvider,
      Provider<PreferenceUtils> mPreferenceUtilsProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<PassengerStorage> mPassengerStorageProvider) {
    // These assert checks run only when Java assertions are enabled; otherwise the providers are
    // stored without any null test.
    assert mNotificationUtilsProvider != null;
    this.mNotificationUtilsProvider = mNotificationUtilsProvider;
    assert mPreferenceUtilsProvider != null;
    this.mPreferenceUtilsProvider = mPreferenceUtilsProvider;
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mPassengerStorageProvider != null;
    this.mPassengerStorageProvider = mPassengerStorageProvider;
  }

  public static MembersInjector<SupportActivity> create(
      Provider<NotificationUtils> mNotificationUtilsProvider,
      Provider<PreferenceUtils> mPreferenceUtilsProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<PassengerStorage> mPassengerStorageProvider) {
    return new SupportActivity_MembersInjector(mNotificationUtilsProvider, mPreferenceUtilsProvider, mUserRepositoryProvider, mPassengerStorageProvider);
  }

  @Override
  public void injectMembers(SupportActivity instance) {
    // A null target fails at once with an explicit message, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each helper receives the provider itself, in the order notification utils, preferences, user
    // repository, storage.
    ATrackedActivity_MembersInjector.injectNotificationUtils(instance, mNotificationUtilsProvider);
    ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, mPreferenceUtilsProvider);
    ATrackedActivity_MembersInjector.injectUserRepository(instance, mUserRepositoryProvider);
    ATrackedActivity_MembersInjector.injectPassengerStorage(instance, mPassengerStorageProvider);
  }
}
