/*
 * Fills a RewardsV3DetailsActivity's injectable fields from nine Dagger Providers. The
 * constructor, or the static create factory, stores the providers once. injectMembers then runs
 * for each activity instance. It first passes four providers to ATrackedActivity_MembersInjector
 * for the fields the activity inherits. It then calls get() on the remaining providers and assigns
 * the results straight to the activity. Nothing is cached here, so each injection asks those
 * providers again, and whether they return shared objects depends on how each provider is scoped.
 */
package com.zalnonia.passenger.loyalty.V3.details;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.ColorUtils;
import com.zalnonia.passenger.utils.DeepLinkingHelper;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.utils.ToastWidget;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardsV3DetailsActivity_MembersInjector implements MembersInjector<RewardsV3DetailsActivity> {
  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  /**
   * Typed as the contract's presenter interface, so the concrete presenter the activity receives
   * is decided by whatever binding supplies this provider.
   */
  private final Provider<RewardV3DetailsContract.IPresenter> presenterProvider;

  private final Provider<DeepLinkingHelper> deepLinkingHelperProvider;

  private final Provider<ColorUtils> colorUtilsProvider;

  private final Provider<ToastWidget> toastWidgetProvider;

  /**
   * A Provider of an SDKLocationProvider; its value ends up in the activity's locationProvider
   * field.
   */
  private final Provider<SDKLocationProvider> sdkLocationProvider;

  public RewardsV3DetailsActivity_MembersInjector(
      Provider<NotificationUtils> mNotificationUtilsProvider,
      Provider<PreferenceUtils> mPreferenceUtilsProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<PassengerStorage> mPassengerStorageProvider,
      Provider<RewardV3DetailsContract.IPresenter> mPresenterProvider,
      Provider<DeepLinkingHelper> mDeepLinkingHelperProvider,
      Provider<ColorUtils> mColorUtilsProvider,
      Provider<ToastWidget> mToastWidgetProvider,
      Provider<SDKLocationProvider> mSDKLocationProvider) {
    // These asserts run only when JVM assertions are enabled. With assertions off, a null provider
    // is stored without complaint and fails later with a NullPointerException when injectMembers
    // dereferences it.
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
    assert mDeepLinkingHelperProvider != null;
    this.deepLinkingHelperProvider = mDeepLinkingHelperProvider;
    assert mColorUtilsProvider != null;
    this.colorUtilsProvider = mColorUtilsProvider;
    assert mToastWidgetProvider != null;
    this.toastWidgetProvider = mToastWidgetProvider;
    assert mSDKLocationProvider != null;
    this.sdkLocationProvider = mSDKLocationProvider;
  }

  /**
   * Callers use this entry point instead of the constructor; it forwards all nine providers
   * unchanged and in the same order.
   */
  public static MembersInjector<RewardsV3DetailsActivity> create(
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<RewardV3DetailsContract.IPresenter> presenterProvider,
      Provider<DeepLinkingHelper> deepLinkingHelperProvider,
      Provider<ColorUtils> colorUtilsProvider,
      Provider<ToastWidget> toastWidgetProvider,
      Provider<SDKLocationProvider> sdkLocationProvider) {
    return new RewardsV3DetailsActivity_MembersInjector(
      notificationUtilsProvider,
      preferenceUtilsProvider,
      userRepositoryProvider,
      passengerStorageProvider,
      presenterProvider,
      deepLinkingHelperProvider,
      colorUtilsProvider,
      toastWidgetProvider,
      sdkLocationProvider);
  }

  @Override
  public void injectMembers(RewardsV3DetailsActivity instance) {
    // Rejecting null up front gives a clear message, instead of an error from inside the
    // base-class injector calls below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first, through the parent's injector and the same provider
    // instances, so the base class and the subclass draw each shared dependency from one source.
    ATrackedActivity_MembersInjector.injectNotificationUtils(instance, notificationUtilsProvider);
    ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider);
    ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    ATrackedActivity_MembersInjector.injectPassengerStorage(instance, passengerStorageProvider);
    instance.presenter = presenterProvider.get();
    instance.deepLinkingHelper = deepLinkingHelperProvider.get();
    // passengerStorageProvider also feeds the base-class injection above. Whether the activity's
    // own passengerStorage field gets the same object as the inherited one depends on that
    // provider's scoping.
    instance.passengerStorage = passengerStorageProvider.get();
    instance.colorUtils = colorUtilsProvider.get();
    instance.toastWidget = toastWidgetProvider.get();
    instance.locationProvider = sdkLocationProvider.get();
  }
}
