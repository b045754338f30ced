/*
 * Dagger members injector that fills SplashActivity's injected fields from one Provider per
 * dependency. injectMembers first sets the base-class fields through
 * ATrackedActivity_MembersInjector's static helpers, then the activity's own fields. Each value is
 * obtained by calling get() at injection time. The notification, preference and storage providers
 * feed both layers, so get() is called twice for each, and whether both calls return one object
 * depends on how the component scopes them. SplashActivity.injectDependencies triggers this
 * through its component's inject(), which is why it must run before those fields are used.
 */
package com.zalnonia.passenger.splash;

import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.booking.repository.IntermediatePassengerAPI;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.DeepLinkingHelper;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.utils.ToastWidget;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Providers, not instances: values are fetched only when injectMembers runs, so one injector can
   * fill several activity instances.
   */
  private final Provider<NotificationUtils> notificationUtilsProvider;
  private final Provider<PreferenceUtils> preferenceUtilsProvider;
  /**
   * Used only for the base-class field; the activity itself declares no UserRepository field.
   */
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<PassengerStorage> passengerStorageProvider;
  private final Provider<NavigationPresenter> navigationPresenterProvider;
  private final Provider<IntermediatePassengerAPI> intermediatePassengerAPIProvider;
  private final Provider<DeepLinkingHelper> deepLinkingHelperProvider;
  private final Provider<ToastWidget> toastWidgetProvider;
  private final Provider<IBookingDao> bookingDaoProvider;
  private final Provider<SplashContract.Presenter> presenterProvider;
  /**
   * Despite its name, this field is a Provider of SDKLocationProvider, and its get() fills the
   * activity's locationProvider field.
   */
  private final Provider<SDKLocationProvider> locationProvider;

  public SplashActivity_MembersInjector(
      Provider<NotificationUtils> mNotificationUtilsProvider, Provider<PreferenceUtils> mPreferenceUtilsProvider, Provider<UserRepository> mUserRepositoryProvider, Provider<PassengerStorage> mPassengerStorageProvider, Provider<NavigationPresenter> mNavigationPresenterProvider, Provider<IntermediatePassengerAPI> mIntermediatePassengerAPIProvider, Provider<DeepLinkingHelper> mDeepLinkingHelperProvider, Provider<ToastWidget> mToastWidgetProvider, Provider<IBookingDao> mBookingDaoProvider, Provider<SplashContract.Presenter> mPresenterProvider, Provider<SDKLocationProvider> mSDKLocationProvider) {  
    // These assert lines only check anything when Java assertions are enabled; otherwise a null
    // provider is stored and fails later at get().
    assert mNotificationUtilsProvider != null;
    this.notificationUtilsProvider = mNotificationUtilsProvider;
    assert mPreferenceUtilsProvider != null;
    this.preferenceUtilsProvider = mPreferenceUtilsProvider;
    assert mUserRepositoryProvider != null;
    this.userRepositoryProvider = mUserRepositoryProvider;
    assert mPassengerStorageProvider != null;
    this.passengerStorageProvider = mPassengerStorageProvider;
    assert mNavigationPresenterProvider != null;
    this.navigationPresenterProvider = mNavigationPresenterProvider;
    assert mIntermediatePassengerAPIProvider != null;
    this.intermediatePassengerAPIProvider = mIntermediatePassengerAPIProvider;
    assert mDeepLinkingHelperProvider != null;
    this.deepLinkingHelperProvider = mDeepLinkingHelperProvider;
    assert mToastWidgetProvider != null;
    this.toastWidgetProvider = mToastWidgetProvider;
    assert mBookingDaoProvider != null;
    this.bookingDaoProvider = mBookingDaoProvider;
    assert mPresenterProvider != null;
    this.presenterProvider = mPresenterProvider;
    assert mSDKLocationProvider != null;
    this.locationProvider = mSDKLocationProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<NotificationUtils> notificationUtilsProvider, Provider<PreferenceUtils> preferenceUtilsProvider, Provider<UserRepository> userRepositoryProvider, Provider<PassengerStorage> passengerStorageProvider, Provider<NavigationPresenter> navigationPresenterProvider, Provider<IntermediatePassengerAPI> intermediatePassengerAPIProvider, Provider<DeepLinkingHelper> deepLinkingHelperProvider, Provider<ToastWidget> toastWidgetProvider, Provider<IBookingDao> bookingDaoProvider, Provider<SplashContract.Presenter> presenterProvider, Provider<SDKLocationProvider> mSDKLocationProvider) {  
      // Argument order matches the constructor; the differing generic types make a swapped pair
      // fail to compile.
      return new SplashActivity_MembersInjector(notificationUtilsProvider, preferenceUtilsProvider, userRepositoryProvider, passengerStorageProvider, navigationPresenterProvider, intermediatePassengerAPIProvider, deepLinkingHelperProvider, toastWidgetProvider, bookingDaoProvider, presenterProvider, mSDKLocationProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {  
    // Unlike the asserts, this check always runs, so a null target fails before any provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before the subclass ones, through the parent injector's static
    // helpers given the raw providers.
    ATrackedActivity_MembersInjector.injectNotificationUtils(instance, notificationUtilsProvider);
    ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider);
    ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    ATrackedActivity_MembersInjector.injectPassengerStorage(instance, passengerStorageProvider);
    instance.navigationPresenter = navigationPresenterProvider.get();
    // passengerStorage, preferenceUtils and notificationUtils were already passed to the base
    // class above; these lines call get() again for the subclass's own fields.
    instance.passengerStorage = passengerStorageProvider.get();
    instance.preferenceUtils = preferenceUtilsProvider.get();
    instance.intermediatePassengerAPI = intermediatePassengerAPIProvider.get();
    instance.deepLinkingHelper = deepLinkingHelperProvider.get();
    instance.toastWidget = toastWidgetProvider.get();
    instance.bookingDao = bookingDaoProvider.get();
    instance.presenter = presenterProvider.get();
    instance.locationProvider = locationProvider.get();
    instance.notificationUtils = notificationUtilsProvider.get();
  }
}
