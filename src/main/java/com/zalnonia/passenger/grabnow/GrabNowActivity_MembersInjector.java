/*
 * Fills the injected fields of GrabNowActivity and is reached through the component's inject call
 * in injectDependencies. It holds one Dagger Provider per field. injectActivity sets the four
 * fields inherited from ATrackedActivity through that class's static helpers, then sets presenter
 * and paymentsUtils directly. Providers are read only at injection time, not when this injector is
 * built.
 */
package com.zalnonia.passenger.grabnow;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.grabnow.mvp.GrabNowContract;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.wallet.PaymentsUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrabNowActivity_MembersInjector implements MembersInjector<GrabNowActivity> {
  private final Provider<NotificationUtils> notificationUtils;

  private final Provider<PreferenceUtils> preferenceUtils;

  private final Provider<UserRepository> userRepository;

  private final Provider<PassengerStorage> passengerStorage;

  private final Provider<GrabNowContract.Presenter> presenter;

  private final Provider<PaymentsUtils> paymentsUtils;

  public GrabNowActivity_MembersInjector(
      Provider<NotificationUtils> mNotificationUtilsProvider,
      Provider<PreferenceUtils> mPreferenceUtilsProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<PassengerStorage> mPassengerStorageProvider,
      Provider<GrabNowContract.Presenter> mPresenterProvider,
      Provider<PaymentsUtils> mPaymentsUtilsProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is accepted
    // here and fails later, when injectActivity uses it.
    assert mNotificationUtilsProvider != null;
    this.notificationUtils = mNotificationUtilsProvider;
    assert mPreferenceUtilsProvider != null;
    this.preferenceUtils = mPreferenceUtilsProvider;
    assert mUserRepositoryProvider != null;
    this.userRepository = mUserRepositoryProvider;
    assert mPassengerStorageProvider != null;
    this.passengerStorage = mPassengerStorageProvider;
    assert mPresenterProvider != null;
    this.presenter = mPresenterProvider;
    assert mPaymentsUtilsProvider != null;
    this.paymentsUtils = mPaymentsUtilsProvider;
  }

  /**
   * Takes the same providers in the same order as the constructor and simply wraps them.
   */
  public static MembersInjector<GrabNowActivity> create(
      Provider<NotificationUtils> mNotificationUtilsProvider,
      Provider<PreferenceUtils> mPreferenceUtilsProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<PassengerStorage> mPassengerStorageProvider,
      Provider<GrabNowContract.Presenter> mPresenterProvider,
      Provider<PaymentsUtils> mPaymentsUtilsProvider) {
    return new GrabNowActivity_MembersInjector(
        mNotificationUtilsProvider,
        mPreferenceUtilsProvider,
        mUserRepositoryProvider,
        mPassengerStorageProvider,
        mPresenterProvider,
        mPaymentsUtilsProvider);
  }

  @Override
  public void injectMembers(GrabNowActivity instance) {
    injectActivity(instance);
  }

  public void injectActivity(GrabNowActivity instance) {
    // A null target is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ATrackedActivity_MembersInjector.injectNotificationUtils(instance, notificationUtils);
    ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtils);
    ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepository);
    ATrackedActivity_MembersInjector.injectPassengerStorage(instance, passengerStorage);
    // get() is called once per injection, so the activity keeps whatever instance the provider
    // returns at that moment; whether that instance is shared depends on the provider's scope.
    instance.presenter = presenter.get();
    instance.paymentsUtils = paymentsUtils.get();
  }
}
