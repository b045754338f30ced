/*
 * Fills the injected fields of GrabPayActivity, keeping one Provider per field and asking each for
 * a value on every injectMembers call. The four fields declared in ATrackedActivity go through
 * that class's static helpers, so the base class keeps its own injection code. The two fields
 * declared in GrabPayActivity are assigned directly, which needs them non-private.
 */
package com.zalnonia.passenger.wallet.main;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.wallet.CashlessManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields in order: the four base-activity fields through the ATrackedActivity
 * injector, then presenter and cashlessManager.
 */
public final class GrabPayActivity_MembersInjector
    implements MembersInjector<GrabPayActivity> {
  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  private final Provider<GrabPayContract.IPresenter> presenterProvider;

  private final Provider<CashlessManager> cashlessManagerProvider;

  public GrabPayActivity_MembersInjector(
      Provider<NotificationUtils> mNotificationUtilsProvider,
      Provider<PreferenceUtils> mPreferenceUtilsProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<PassengerStorage> mPassengerStorageProvider,
      Provider<GrabPayContract.IPresenter> mPresenterProvider,
      Provider<CashlessManager> mCashlessManagerProvider) {
    // assert runs only when assertions are enabled, which the Android runtime does not do by
    // default. A null provider therefore usually surfaces later, as a NullPointerException in
    // injectMembers.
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
    assert mCashlessManagerProvider != null;
    this.cashlessManagerProvider = mCashlessManagerProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and passes them on unchanged.
   */
  public static MembersInjector<GrabPayActivity> create(
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<GrabPayContract.IPresenter> presenterProvider,
      Provider<CashlessManager> cashlessManagerProvider) {
    return new GrabPayActivity_MembersInjector(
        notificationUtilsProvider,
        preferenceUtilsProvider,
        userRepositoryProvider,
        passengerStorageProvider,
        presenterProvider,
        cashlessManagerProvider);
  }

  @Override
  public void injectMembers(GrabPayActivity instance) {
    // A null activity fails at once with a clear message instead of failing inside the first
    // helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ATrackedActivity_MembersInjector.injectNotificationUtils(
        instance, notificationUtilsProvider);
    ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider);
    ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    ATrackedActivity_MembersInjector.injectPassengerStorage(
        instance, passengerStorageProvider);
    // get() is called on every injection, so whether two activities share one presenter depends on
    // the provider's scope.
    instance.presenter = presenterProvider.get();
    instance.cashlessManager = cashlessManagerProvider.get();
  }
}
