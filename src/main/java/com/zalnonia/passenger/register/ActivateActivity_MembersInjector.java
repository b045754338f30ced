/*
 * A Dagger members injector that fills ActivateActivity's fields from providers supplied at
 * construction. injectMembers first hands four providers to ATrackedActivity_MembersInjector for
 * the superclass fields, then calls get() on each provider for the activity's own fields. The
 * preference, user repository and passenger storage providers therefore feed both the superclass
 * and the subclass. Whether those get() calls return one instance or several depends on the
 * bindings' scope.
 */
package com.zalnonia.passenger.register;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.session.SessionRepository;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.AuthRepository;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivateActivity_MembersInjector implements MembersInjector<ActivateActivity> {
  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SDKLocationProvider> locationProvider;

  /**
   * The assert statements run only when assertions are enabled, so a null provider may otherwise
   * be caught only when injectMembers uses it.
   */
  public ActivateActivity_MembersInjector(
      Provider<NotificationUtils> mNotificationUtilsProvider,
      Provider<PreferenceUtils> mPreferenceUtilsProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<PassengerStorage> mPassengerStorageProvider,
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SDKLocationProvider> mSDKLocationProvider) {
    assert mNotificationUtilsProvider != null;
    this.notificationUtilsProvider = mNotificationUtilsProvider;
    assert mPreferenceUtilsProvider != null;
    this.preferenceUtilsProvider = mPreferenceUtilsProvider;
    assert mUserRepositoryProvider != null;
    this.userRepositoryProvider = mUserRepositoryProvider;
    assert mPassengerStorageProvider != null;
    this.passengerStorageProvider = mPassengerStorageProvider;
    assert mSessionRepositoryProvider != null;
    this.sessionRepositoryProvider = mSessionRepositoryProvider;
    assert mAuthRepositoryProvider != null;
    this.authRepositoryProvider = mAuthRepositoryProvider;
    assert mSDKLocationProvider != null;
    this.locationProvider = mSDKLocationProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, which it simply calls.
   */
  public static MembersInjector<ActivateActivity> create(
      Provider<NotificationUtils> mNotificationUtilsProvider,
      Provider<PreferenceUtils> mPreferenceUtilsProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<PassengerStorage> mPassengerStorageProvider,
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SDKLocationProvider> mSDKLocationProvider) {
    return new ActivateActivity_MembersInjector(
        mNotificationUtilsProvider,
        mPreferenceUtilsProvider,
        mUserRepositoryProvider,
        mPassengerStorageProvider,
        mSessionRepositoryProvider,
        mAuthRepositoryProvider,
        mSDKLocationProvider);
  }

  @Override
  public void injectMembers(ActivateActivity instance) {
    // Fails fast with a message instead of a bare null dereference partway through injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first, matching the order of class initialisation.
    ATrackedActivity_MembersInjector.injectNotificationUtils(instance, notificationUtilsProvider);
    ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider);
    ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    ATrackedActivity_MembersInjector.injectPassengerStorage(instance, passengerStorageProvider);
    // Each line calls get() again rather than reusing the superclass injection. The activity
    // relies on these fields from onCreate onwards.
    instance.sessionRepository = sessionRepositoryProvider.get();
    instance.passengerStorage = passengerStorageProvider.get();
    instance.authRepository = authRepositoryProvider.get();
    instance.locationProvider = locationProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.preferenceUtils = preferenceUtilsProvider.get();
  }
}
