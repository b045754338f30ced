/*
 * Fills the dashboard activity's injected fields from six providers. The four base-class fields
 * are set first through the ATrackedActivity injector's static helpers, then presenter and
 * toastUtils are assigned directly.
 */
package com.zalnonia.passenger.hitch.dashboard;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.utils.ToastUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HitchDriverDashboardActivity_MembersInjector implements MembersInjector<HitchDriverDashboardActivity> {
  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  private final Provider<HitchDriverDashboardContract.Presenter> presenterProvider;

  private final Provider<ToastUtils> toastUtilsProvider;

  /**
   * Each provider is checked with an assert, which takes effect only when assertions are enabled.
   */
  public HitchDriverDashboardActivity_MembersInjector(Provider<NotificationUtils> mNotificationUtilsProvider, Provider<PreferenceUtils> mPreferenceUtilsProvider, Provider<UserRepository> mUserRepositoryProvider, Provider<PassengerStorage> mPassengerStorageProvider, Provider<HitchDriverDashboardContract.Presenter> mPresenterProvider, Provider<ToastUtils> mToastUtilsProvider) {  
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
    assert mToastUtilsProvider != null;
    this.toastUtilsProvider = mToastUtilsProvider;
  }

  /**
   * Only wraps the constructor, keeping the same provider order.
   */
  public static MembersInjector<HitchDriverDashboardActivity> create(Provider<NotificationUtils> notificationUtilsProvider, Provider<PreferenceUtils> preferenceUtilsProvider, Provider<UserRepository> userRepositoryProvider, Provider<PassengerStorage> passengerStorageProvider, Provider<HitchDriverDashboardContract.Presenter> presenterProvider, Provider<ToastUtils> toastUtilsProvider) {  
      return new HitchDriverDashboardActivity_MembersInjector(notificationUtilsProvider, preferenceUtilsProvider, userRepositoryProvider, passengerStorageProvider, presenterProvider, toastUtilsProvider);
  }

  @Override
  public void injectMembers(HitchDriverDashboardActivity instance) {
    // A null activity fails with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields come before this class's own two fields. Each provider's get() is called
    // once per injection.
    ATrackedActivity_MembersInjector.injectNotificationUtils(instance, notificationUtilsProvider);
    ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider);
    ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    ATrackedActivity_MembersInjector.injectPassengerStorage(instance, passengerStorageProvider);
    // Assigns the fields directly, which requires presenter and toastUtils to be visible within
    // the package rather than private.
    instance.presenter = presenterProvider.get();
    instance.toastUtils = toastUtilsProvider.get();
  }
}
