/*
 * Holds one javax.inject Provider for each dependency of the booking taxi activity and copies
 * values from them into an activity instance on request. The static create factory and the
 * constructor take the same twenty providers in the same order and only store them. injectMembers
 * casts its argument and hands it to injectActivity. injectActivity first passes providers to the
 * two superclass injectors for inherited fields, then calls get on each provider and assigns the
 * result to the activity's own fields. The stored providers are the only state, so one injector
 * can fill any number of activities.
 */
package com.zalnonia.passenger.booking;

import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.poi.PlacesAPI;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.AMapActivity_MembersInjector;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.booking.eventListener.BookingActivityEventListener;
import com.zalnonia.passenger.booking.ftue.FtuePresenter;
import com.zalnonia.passenger.booking.logs.PromoLog;
import com.zalnonia.passenger.booking.presenter.IHomePresenter;
import com.zalnonia.passenger.booking.repository.IntermediatePassengerAPI;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;
import com.zalnonia.passenger.booking.utils.MapUtils;
import com.zalnonia.passenger.booking.utils.TagUtils;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.ColorUtils;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.utils.poi.SelectedPoiManager;
import com.zalnonia.passenger.wallet.CashlessManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Every field is final and set once in the constructor, so the set of providers cannot change
 * after creation. Each provider is read again on every injection rather than cached here.
 */
public final class BookingTaxiActivity_MembersInjector implements MembersInjector {
  private final Provider<NotificationUtils> notificationUtils;

  private final Provider<PreferenceUtils> preferenceUtils;

  private final Provider<UserRepository> userRepository;

  private final Provider<PassengerStorage> passengerStorage;

  private final Provider<MapUtils> mapUtils;

  private final Provider<SelectedPoiManager> selectedPoiManager;

  private final Provider<WatchTower> watchTower;

  /**
   * Supplies a layout resource id as a boxed Integer; injectActivity copies it into the activity's
   * bottomNavLayoutId field.
   */
  private final Provider<Integer> bottomNavViewLayoutRes;

  private final Provider<IHomePresenter> homePresenter;

  private final Provider<TagUtils> tagUtils;

  private final Provider<BookingActivityEventListener> eventListener;

  private final Provider<CashlessManager> cashlessManager;

  private final Provider<ColorUtils> colorUtils;

  private final Provider<SupplyPoolingPresenter> supplyPoolingPresenter;

  private final Provider<BookingBundleUtil> bookingBundleUtil;

  private final Provider<PlacesAPI> placesAPI;

  private final Provider<IntermediatePassengerAPI> intermediatePassengerAPI;

  private final Provider<FtuePresenter> ftuePresenter;

  private final Provider<PromoLog> promoLog;

  private final Provider<SDKLocationProvider> sdkLocationProvider;

  /**
   * Parameter names do not always match the field they fill: for example, mBookingBundleProvider
   * is stored in bookingBundleUtil and mSDKLocationProvider in sdkLocationProvider.
   */
  public BookingTaxiActivity_MembersInjector(
      Provider<NotificationUtils> mNotificationUtilsProvider,
      Provider<PreferenceUtils> mPreferenceUtilsProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<PassengerStorage> mPassengerStorageProvider,
      Provider<MapUtils> mMapUtilsProvider,
      Provider<SelectedPoiManager> mSelectedPoiManagerProvider,
      Provider<WatchTower> mWatchTowerProvider,
      Provider<Integer> mBottomNavViewLayoutResProvider,
      Provider<IHomePresenter> mHomePresenterProvider,
      Provider<TagUtils> mTagUtilsProvider,
      Provider<BookingActivityEventListener> mEventListenerProvider,
      Provider<CashlessManager> mCashlessManagerProvider,
      Provider<ColorUtils> mColorUtilsProvider,
      Provider<SupplyPoolingPresenter> mSupplyPoolingPresenterProvider,
      Provider<BookingBundleUtil> mBookingBundleProvider,
      Provider<PlacesAPI> placesAPIProvider,
      Provider<IntermediatePassengerAPI> mIntermediatePassengerAPIProvider,
      Provider<FtuePresenter> mFtuePresenterProvider,
      Provider<PromoLog> mPromoLogProvider,
      Provider<SDKLocationProvider> mSDKLocationProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored without complaint and only fails when injectActivity calls get on it.
    assert mNotificationUtilsProvider != null;
    this.notificationUtils = mNotificationUtilsProvider;
    assert mPreferenceUtilsProvider != null;
    this.preferenceUtils = mPreferenceUtilsProvider;
    assert mUserRepositoryProvider != null;
    this.userRepository = mUserRepositoryProvider;
    assert mPassengerStorageProvider != null;
    this.passengerStorage = mPassengerStorageProvider;
    assert mMapUtilsProvider != null;
    this.mapUtils = mMapUtilsProvider;
    assert mSelectedPoiManagerProvider != null;
    this.selectedPoiManager = mSelectedPoiManagerProvider;
    assert mWatchTowerProvider != null;
    this.watchTower = mWatchTowerProvider;
    assert mBottomNavViewLayoutResProvider != null;
    this.bottomNavViewLayoutRes = mBottomNavViewLayoutResProvider;
    assert mHomePresenterProvider != null;
    this.homePresenter = mHomePresenterProvider;
    assert mTagUtilsProvider != null;
    this.tagUtils = mTagUtilsProvider;
    assert mEventListenerProvider != null;
    this.eventListener = mEventListenerProvider;
    assert mCashlessManagerProvider != null;
    this.cashlessManager = mCashlessManagerProvider;
    assert mColorUtilsProvider != null;
    this.colorUtils = mColorUtilsProvider;
    assert mSupplyPoolingPresenterProvider != null;
    this.supplyPoolingPresenter = mSupplyPoolingPresenterProvider;
    assert mBookingBundleProvider != null;
    this.bookingBundleUtil = mBookingBundleProvider;
    assert placesAPIProvider != null;
    this.placesAPI = placesAPIProvider;
    assert mIntermediatePassengerAPIProvider != null;
    this.intermediatePassengerAPI = mIntermediatePassengerAPIProvider;
    assert mFtuePresenterProvider != null;
    this.ftuePresenter = mFtuePresenterProvider;
    assert mPromoLogProvider != null;
    this.promoLog = mPromoLogProvider;
    assert mSDKLocationProvider != null;
    this.sdkLocationProvider = mSDKLocationProvider;
  }

  /**
   * Passes its arguments to the constructor by position. Every parameter has a different Provider
   * type, so swapping two of them fails to compile instead of wiring the wrong dependency.
   */
  public static MembersInjector<BookingTaxiActivity> create(
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<MapUtils> mapUtilsProvider,
      Provider<SelectedPoiManager> selectedPoiManagerProvider,
      Provider<WatchTower> watchTowerProvider,
      Provider<Integer> bottomNavViewLayoutResProvider,
      Provider<IHomePresenter> homePresenterProvider,
      Provider<TagUtils> tagUtilsProvider,
      Provider<BookingActivityEventListener> eventListenerProvider,
      Provider<CashlessManager> cashlessManagerProvider,
      Provider<ColorUtils> colorUtilsProvider,
      Provider<SupplyPoolingPresenter> supplyPoolingPresenterProvider,
      Provider<BookingBundleUtil> bookingBundleUtilProvider,
      Provider<PlacesAPI> placesAPIProvider,
      Provider<IntermediatePassengerAPI> intermediatePassengerAPIProvider,
      Provider<FtuePresenter> ftuePresenterProvider,
      Provider<PromoLog> promoLogProvider,
      Provider<SDKLocationProvider> sdkLocationProvider) {
    return new BookingTaxiActivity_MembersInjector(
        notificationUtilsProvider,
        preferenceUtilsProvider,
        userRepositoryProvider,
        passengerStorageProvider,
        mapUtilsProvider,
        selectedPoiManagerProvider,
        watchTowerProvider,
        bottomNavViewLayoutResProvider,
        homePresenterProvider,
        tagUtilsProvider,
        eventListenerProvider,
        cashlessManagerProvider,
        colorUtilsProvider,
        supplyPoolingPresenterProvider,
        bookingBundleUtilProvider,
        placesAPIProvider,
        intermediatePassengerAPIProvider,
        ftuePresenterProvider,
        promoLogProvider,
        sdkLocationProvider);
  }

  /**
   * Inherited fields are filled before the activity's own fields. Every value comes from a fresh
   * get call at the moment of injection.
   */
  public void injectActivity(BookingTaxiActivity activity) {
    // A null activity fails here with a clear message before any provider is touched.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass injectors receive the Provider objects themselves, not resolved values.
    ATrackedActivity_MembersInjector.injectNotificationUtils(activity, this.notificationUtils);
    ATrackedActivity_MembersInjector.injectPreferenceUtils(activity, this.preferenceUtils);
    ATrackedActivity_MembersInjector.injectUserRepository(activity, this.userRepository);
    ATrackedActivity_MembersInjector.injectPassengerStorage(activity, this.passengerStorage);
    AMapActivity_MembersInjector.injectMapUtils(activity, this.mapUtils);
    AMapActivity_MembersInjector.injectSelectedPoiManager(activity, this.selectedPoiManager);
    AMapActivity_MembersInjector.injectWatchTower(activity, this.watchTower);
    // This is the first direct read of a provider in this method. Everything above it is
    // delegated.
    activity.bottomNavLayoutId = this.bottomNavViewLayoutRes.get();
    activity.homePresenter = this.homePresenter.get();
    activity.tagUtils = this.tagUtils.get();
    activity.eventListener = this.eventListener.get();
    // preferenceUtils is also handed to the tracked-activity injector above, so this provider is
    // read twice per injection. Whether both fields end up with the same object depends on how the
    // provider is scoped.
    activity.preferenceUtils = this.preferenceUtils.get();
    activity.cashlessManager = this.cashlessManager.get();
    activity.colorUtils = this.colorUtils.get();
    activity.supplyPoolingPresenter = this.supplyPoolingPresenter.get();
    activity.bookingBundleUtil = this.bookingBundleUtil.get();
    activity.placesApi = this.placesAPI.get();
    activity.passengerApi = this.intermediatePassengerAPI.get();
    activity.ftuePresenter = this.ftuePresenter.get();
    activity.promoLog = this.promoLog.get();
    // watchTower is read a second time here after being passed to the map-activity injector. As
    // with preferenceUtils, the same object in both fields is guaranteed only if the provider is
    // scoped.
    activity.watchTower = this.watchTower.get();
    activity.locationProvider = this.sdkLocationProvider.get();
  }

  /**
   * The cast throws ClassCastException for any other type. A null passes the cast and is rejected
   * by the check in injectActivity.
   */
  @Override
  public void injectMembers(Object instance) {
    injectActivity((BookingTaxiActivity) instance);
  }
}
