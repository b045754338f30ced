/*
 * Fills a RateTripActivity's dependencies from six providers. The four base-class members go
 * through ATrackedActivity_MembersInjector, then presenter and eventListener are assigned
 * directly, each from its own Provider.get() call. create is a plain factory over the constructor,
 * which asserts that every provider is non-null.
 */
package com.zalnonia.passenger.rating;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateTripActivity_MembersInjector implements MembersInjector<RateTripActivity> {
  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  private final Provider<RateTripContract.IPresenter> presenterProvider;

  private final Provider<RateTripEventListener> eventListenerProvider;

  public RateTripActivity_MembersInjector(
      Provider<NotificationUtils> mNotificationUtilsProvider,
      Provider<PreferenceUtils> mPreferenceUtilsProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<PassengerStorage> mPassengerStorageProvider,
      Provider<RateTripContract.IPresenter> mPresenterProvider,
      Provider<RateTripEventListener> mEventListenerProvider) {
    // These asserts only run when JVM assertions are enabled. Otherwise a null provider shows up
    // later as a NullPointerException inside injectMembers.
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
    assert mEventListenerProvider != null;
    this.eventListenerProvider = mEventListenerProvider;
  }

  public static MembersInjector<RateTripActivity> create(
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<RateTripContract.IPresenter> presenterProvider,
      Provider<RateTripEventListener> eventListenerProvider) {
    return new RateTripActivity_MembersInjector(
        notificationUtilsProvider,
        preferenceUtilsProvider,
        userRepositoryProvider,
        passengerStorageProvider,
        presenterProvider,
        eventListenerProvider);
  }

  @Override
  public void injectMembers(RateTripActivity instance) {
    // A null instance fails at once with an explicit message, instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ATrackedActivity_MembersInjector.injectNotificationUtils(
        instance, notificationUtilsProvider);
    ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider);
    ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    ATrackedActivity_MembersInjector.injectPassengerStorage(instance, passengerStorageProvider);
    // Each injectMembers call takes a value from its provider, and the provider's scoping decides
    // whether that value is shared. The fields are package-private, so this class in the same
    // package can assign them.
    instance.presenter = presenterProvider.get();
    instance.eventListener = eventListenerProvider.get();
  }
}
