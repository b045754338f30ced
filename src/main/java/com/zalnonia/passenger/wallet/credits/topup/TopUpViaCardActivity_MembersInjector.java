/*
 * Fills the injectable members of a TopUpViaCardActivity from the providers it was built with. The
 * four members declared on ATrackedActivity are set through ATrackedActivity_MembersInjector, and
 * then the activity's own presenter field is assigned. This is what makes presenter non-null once
 * initInjector calls inject.
 */
package com.zalnonia.passenger.wallet.credits.topup;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopUpViaCardActivity_MembersInjector implements MembersInjector<TopUpViaCardActivity> {
  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  private final Provider<TopUpViaCardContract.Presenter> presenterProvider;

  public TopUpViaCardActivity_MembersInjector(
      Provider<NotificationUtils> mNotificationUtilsProvider,
      Provider<PreferenceUtils> mPreferenceUtilsProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<PassengerStorage> mPassengerStorageProvider,
      Provider<TopUpViaCardContract.Presenter> mTopUpPresenterProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, when get is called during injection.
    assert mNotificationUtilsProvider != null;
    this.notificationUtilsProvider = mNotificationUtilsProvider;
    assert mPreferenceUtilsProvider != null;
    this.preferenceUtilsProvider = mPreferenceUtilsProvider;
    assert mUserRepositoryProvider != null;
    this.userRepositoryProvider = mUserRepositoryProvider;
    assert mPassengerStorageProvider != null;
    this.passengerStorageProvider = mPassengerStorageProvider;
    assert mTopUpPresenterProvider != null;
    this.presenterProvider = mTopUpPresenterProvider;
  }

  public static MembersInjector<TopUpViaCardActivity> create(Provider<NotificationUtils> mNotificationUtilsProvider, Provider<PreferenceUtils> mPreferenceUtilsProvider, Provider<UserRepository> mUserRepositoryProvider, Provider<PassengerStorage> mPassengerStorageProvider, Provider<TopUpViaCardContract.Presenter> mTopUpPresenterProvider) {
    return new TopUpViaCardActivity_MembersInjector(mNotificationUtilsProvider, mPreferenceUtilsProvider, mUserRepositoryProvider, mPassengerStorageProvider, mTopUpPresenterProvider);
  }

  @Override
  public void injectMembers(TopUpViaCardActivity instance) {
    injectFields(instance);
  }

  /**
   * Each call asks presenterProvider for an instance; whether that instance is new or shared
   * depends on the provider, not on this code.
   */
  public void injectFields(TopUpViaCardActivity instance) {
    // A null activity fails at once with a message, rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ATrackedActivity_MembersInjector.injectNotificationUtils(instance, notificationUtilsProvider);
    ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider);
    ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    ATrackedActivity_MembersInjector.injectPassengerStorage(instance, passengerStorageProvider);
    // This is a direct field write, so presenter must stay visible to this class in the same
    // package and cannot become private.
    instance.presenter = presenterProvider.get();
  }
}
