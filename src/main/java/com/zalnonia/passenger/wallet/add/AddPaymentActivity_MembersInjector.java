/*
 * Fills AddPaymentActivity's injected fields from Dagger providers. The providers are stored at
 * construction. injectMembers first fills the four fields inherited from ATrackedActivity through
 * that class's injector helpers, then sets presenter from its provider. Each injectMembers call
 * calls presenterProvider.get(), so the provider's scoping decides whether injected activities
 * share a presenter.
 */
package com.zalnonia.passenger.wallet.add;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPaymentActivity_MembersInjector
    implements MembersInjector<AddPaymentActivity> {
  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  private final Provider<AddPaymentContract.IPresenter> presenterProvider;

  public AddPaymentActivity_MembersInjector(
      Provider<NotificationUtils> mNotificationUtilsProvider,
      Provider<PreferenceUtils> mPreferenceUtilsProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<PassengerStorage> mPassengerStorageProvider,
      Provider<AddPaymentContract.IPresenter> mPresenterProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is
    // accepted here and fails later, inside injectMembers.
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

  /**
   * Static factory that gives the same result as calling the constructor with the same five
   * providers.
   */
  public static MembersInjector<AddPaymentActivity> create(
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<AddPaymentContract.IPresenter> presenterProvider) {
    return new AddPaymentActivity_MembersInjector(
        notificationUtilsProvider,
        preferenceUtilsProvider,
        userRepositoryProvider,
        passengerStorageProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(AddPaymentActivity instance) {
    // A null activity is rejected explicitly rather than by a later field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass's presenter. Each helper receives the
    // provider itself and obtains the value from it.
    ATrackedActivity_MembersInjector.injectNotificationUtils(
        instance, notificationUtilsProvider);
    ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider);
    ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    ATrackedActivity_MembersInjector.injectPassengerStorage(
        instance, passengerStorageProvider);
    instance.presenter = presenterProvider.get();
  }
}
