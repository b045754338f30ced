/*
 * Fills a SimplifiedRegisterActivity's injected fields from seven providers, one per field. The
 * providers are stored at construction, and create takes them in the same order as the
 * constructor. injectMembers first delegates the four fields declared on ATrackedActivity to that
 * class's injector helpers, then assigns the activity's own three fields directly. Every call asks
 * each provider for a value, so whether instances are shared depends on how the providers are
 * scoped.
 */
package com.zalnonia.passenger.register.simplifiedregistration;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.session.SessionRepository;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected fields from the given providers.
 */
public final class SimplifiedRegisterActivity_MembersInjector
    implements MembersInjector<SimplifiedRegisterActivity> {
  /**
   * The first four providers feed fields inherited from ATrackedActivity; the last three feed the
   * activity's own fields.
   */
  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SDKLocationProvider> locationProvider;

  private final Provider<SimplifiedRegisterContract.Presenter> presenterProvider;

  public SimplifiedRegisterActivity_MembersInjector(
      Provider<NotificationUtils> mNotificationUtilsProvider,
      Provider<PreferenceUtils> mPreferenceUtilsProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<PassengerStorage> mPassengerStorageProvider,
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<SDKLocationProvider> mSDKLocationProvider,
      Provider<SimplifiedRegisterContract.Presenter> mPresenterProvider) {
    // Java assertions are off unless enabled, so a null provider is normally noticed only later,
    // when injectMembers uses it.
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
    assert mSDKLocationProvider != null;
    this.locationProvider = mSDKLocationProvider;
    assert mPresenterProvider != null;
    this.presenterProvider = mPresenterProvider;
  }

  /**
   * Static entry point that does the same as the constructor, with the arguments in the same
   * order.
   */
  public static MembersInjector<SimplifiedRegisterActivity> create(
      Provider<NotificationUtils> mNotificationUtilsProvider,
      Provider<PreferenceUtils> mPreferenceUtilsProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<PassengerStorage> mPassengerStorageProvider,
      Provider<SessionRepository> mSessionRepositoryProvider,
      Provider<SDKLocationProvider> mSDKLocationProvider,
      Provider<SimplifiedRegisterContract.Presenter> mPresenterProvider) {
    return new SimplifiedRegisterActivity_MembersInjector(
        mNotificationUtilsProvider,
        mPreferenceUtilsProvider,
        mUserRepositoryProvider,
        mPassengerStorageProvider,
        mSessionRepositoryProvider,
        mSDKLocationProvider,
        mPresenterProvider);
  }

  @Override
  public void injectMembers(SimplifiedRegisterActivity instance) {
    // Fails fast with a message instead of failing partway through filling the fields.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, through helpers that take the providers themselves.
    ATrackedActivity_MembersInjector.injectNotificationUtils(instance, notificationUtilsProvider);
    ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider);
    ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    ATrackedActivity_MembersInjector.injectPassengerStorage(instance, passengerStorageProvider);
    // Each get() runs at injection time, so the activity receives whatever the provider returns at
    // that moment.
    instance.sessionRepository = sessionRepositoryProvider.get();
    instance.locationProvider = locationProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
