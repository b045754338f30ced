/*
 * Fills the dependency fields of a HitchBidActivity from ten providers that are held from
 * construction onward. Seven of the providers are handed, with the activity, to the static helpers
 * of ATrackedActivity_MembersInjector and AMapActivity_MembersInjector. The last three are
 * resolved here and written straight into the activity's presenter, faceBookConnectManager and
 * locationProvider fields. Apart from the providers the injector keeps no state, so one instance
 * can inject any number of activities.
 */
package com.zalnonia.passenger.hitch.bid;

import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.AMapActivity_MembersInjector;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.booking.utils.MapUtils;
import com.zalnonia.passenger.hitch.HitchFaceBookConnectManager;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.utils.poi.SelectedPoiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HitchBidActivity_MembersInjector implements MembersInjector<HitchBidActivity> {
    /**
     * Each provider is held unresolved. get() is only called inside injectMembers, so nothing is
     * created until an activity is injected.
     */
    private final Provider<NotificationUtils> notificationUtilsProvider;

    private final Provider<PreferenceUtils> preferenceUtilsProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<PassengerStorage> passengerStorageProvider;

    private final Provider<MapUtils> mapUtilsProvider;

    private final Provider<SelectedPoiManager> selectedPoiManagerProvider;

    private final Provider<WatchTower> watchTowerProvider;

    private final Provider<HitchBidContract.Presenter> presenterProvider;

    private final Provider<HitchFaceBookConnectManager> faceBookConnectManagerProvider;

    private final Provider<SDKLocationProvider> sdkLocationProvider;

    /**
     * Each assert rejects a null provider only when Java assertions are enabled. With assertions
     * off, a null is stored as is and only shows up when injectMembers reaches that provider.
     */
    public HitchBidActivity_MembersInjector(Provider<NotificationUtils> mNotificationUtilsProvider, Provider<PreferenceUtils> mPreferenceUtilsProvider, Provider<UserRepository> mUserRepositoryProvider, Provider<PassengerStorage> mPassengerStorageProvider, Provider<MapUtils> mMapUtilsProvider, Provider<SelectedPoiManager> mSelectedPoiManagerProvider, Provider<WatchTower> mWatchTowerProvider, Provider<HitchBidContract.Presenter> mPresenterProvider, Provider<HitchFaceBookConnectManager> mHitchFaceBookConnectManagerProvider, Provider<SDKLocationProvider> mSDKLocationProvider) {
        assert mNotificationUtilsProvider != null;
        notificationUtilsProvider = mNotificationUtilsProvider;
        assert mPreferenceUtilsProvider != null;
        preferenceUtilsProvider = mPreferenceUtilsProvider;
        assert mUserRepositoryProvider != null;
        userRepositoryProvider = mUserRepositoryProvider;
        assert mPassengerStorageProvider != null;
        passengerStorageProvider = mPassengerStorageProvider;
        assert mMapUtilsProvider != null;
        mapUtilsProvider = mMapUtilsProvider;
        assert mSelectedPoiManagerProvider != null;
        selectedPoiManagerProvider = mSelectedPoiManagerProvider;
        assert mWatchTowerProvider != null;
        watchTowerProvider = mWatchTowerProvider;
        assert mPresenterProvider != null;
        presenterProvider = mPresenterProvider;
        assert mHitchFaceBookConnectManagerProvider != null;
        faceBookConnectManagerProvider = mHitchFaceBookConnectManagerProvider;
        assert mSDKLocationProvider != null;
        sdkLocationProvider = mSDKLocationProvider;
    }

    /**
     * Static entry point that only forwards its ten providers, in the same order, to the
     * constructor and returns the new injector as a MembersInjector.
     */
    public static MembersInjector<HitchBidActivity> create(Provider<NotificationUtils> notificationUtilsProvider, Provider<PreferenceUtils> preferenceUtilsProvider, Provider<UserRepository> userRepositoryProvider, Provider<PassengerStorage> passengerStorageProvider, Provider<MapUtils> mapUtilsProvider, Provider<SelectedPoiManager> selectedPoiManagerProvider, Provider<WatchTower> watchTowerProvider, Provider<HitchBidContract.Presenter> presenterProvider, Provider<HitchFaceBookConnectManager> faceBookConnectManagerProvider, Provider<SDKLocationProvider> sdkLocationProvider) {
        return new HitchBidActivity_MembersInjector( notificationUtilsProvider, preferenceUtilsProvider, userRepositoryProvider, passengerStorageProvider, mapUtilsProvider, selectedPoiManagerProvider, watchTowerProvider, presenterProvider, faceBookConnectManagerProvider, sdkLocationProvider) ;
    }

    @Override
    public void injectMembers(HitchBidActivity activity) {
        // A null activity is rejected with NullPointerException before any provider is touched, so
        // no partial injection can happen.
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The helpers of ATrackedActivity_MembersInjector get the first four providers and those
        // of AMapActivity_MembersInjector get the next three. Each call receives the activity and
        // the provider itself, not a resolved value.
        ATrackedActivity_MembersInjector.injectNotificationUtils(activity, notificationUtilsProvider);
        ATrackedActivity_MembersInjector.injectPreferenceUtils(activity, preferenceUtilsProvider);
        ATrackedActivity_MembersInjector.injectUserRepository(activity, userRepositoryProvider);
        ATrackedActivity_MembersInjector.injectPassengerStorage(activity, passengerStorageProvider);
        AMapActivity_MembersInjector.injectMapUtils(activity, mapUtilsProvider);
        AMapActivity_MembersInjector.injectSelectedPoiManager(activity, selectedPoiManagerProvider);
        AMapActivity_MembersInjector.injectWatchTower(activity, watchTowerProvider);
        // These three fields are resolved here, with one get() per field on each injection.
        // Whether a second injection gets the same presenter back depends on how that provider is
        // bound.
        activity.presenter = presenterProvider.get();
        activity.faceBookConnectManager = faceBookConnectManagerProvider.get();
        activity.locationProvider = sdkLocationProvider.get();
    }
}
