/*
 * Fills a RidesLocatingActivity's dependencies from Dagger providers. Each dependency has its own
 * Provider field, set once through the constructor or create. injectMembers rejects a null target,
 * then sets the base-class fields through ATrackedActivity_MembersInjector. After that it assigns
 * this activity's package-private @Inject fields from each provider's get().
 */
package com.zalnonia.passenger.locate.locating;

import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.rest.v3.services.IGrabRidesApi;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.poi.PoiDaoHelper;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.DeepLinkingHelper;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.utils.poi.SelectedPoiManager;
import com.zalnonia.passenger.wallet.CashlessManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RidesLocatingActivity_MembersInjector
        implements MembersInjector<RidesLocatingActivity> {
    /**
     * Each field keeps its Provider rather than a value, so the dependency is fetched only when
     * injectMembers runs.
     */
    private final Provider<NotificationUtils> notificationUtilsProvider;

    private final Provider<PreferenceUtils> preferenceUtilsProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<PassengerStorage> passengerStorageProvider;

    private final Provider<IGrabRidesApi> ridesApiProvider;

    private final Provider<DeepLinkingHelper> deepLinkingHelperProvider;

    private final Provider<PoiDaoHelper> poiDaoHelperProvider;

    private final Provider<SelectedPoiManager> selectedPoiManagerProvider;

    private final Provider<CashlessManager> cashlessManagerProvider;

    private final Provider<WatchTower> watchTowerProvider;

    private final Provider<IBookingDao> bookingDaoProvider;

    /**
     * Each assert checks a provider only when Java assertions are enabled; otherwise the provider
     * is stored as given.
     */
    public RidesLocatingActivity_MembersInjector(
            Provider<NotificationUtils> mNotificationUtilsProvider,
            Provider<PreferenceUtils> mPreferenceUtilsProvider,
            Provider<UserRepository> mUserRepositoryProvider,
            Provider<PassengerStorage> mPassengerStorageProvider,
            Provider<IGrabRidesApi> mRidesApiProvider,
            Provider<DeepLinkingHelper> mDeeLinkingHelperProvider,
            Provider<PoiDaoHelper> mPoiDaoHelperProvider,
            Provider<SelectedPoiManager> mSelectedPoiManagerProvider,
            Provider<CashlessManager> mCashlessManagerProvider,
            Provider<WatchTower> mWatchTowerProvider,
            Provider<IBookingDao> mBookingDaoProvider) {
        assert mNotificationUtilsProvider != null;
        this.notificationUtilsProvider = mNotificationUtilsProvider;
        assert mPreferenceUtilsProvider != null;
        this.preferenceUtilsProvider = mPreferenceUtilsProvider;
        assert mUserRepositoryProvider != null;
        this.userRepositoryProvider = mUserRepositoryProvider;
        assert mPassengerStorageProvider != null;
        this.passengerStorageProvider = mPassengerStorageProvider;
        assert mRidesApiProvider != null;
        this.ridesApiProvider = mRidesApiProvider;
        assert mDeeLinkingHelperProvider != null;
        this.deepLinkingHelperProvider = mDeeLinkingHelperProvider;
        assert mPoiDaoHelperProvider != null;
        this.poiDaoHelperProvider = mPoiDaoHelperProvider;
        assert mSelectedPoiManagerProvider != null;
        this.selectedPoiManagerProvider = mSelectedPoiManagerProvider;
        assert mCashlessManagerProvider != null;
        this.cashlessManagerProvider = mCashlessManagerProvider;
        assert mWatchTowerProvider != null;
        this.watchTowerProvider = mWatchTowerProvider;
        assert mBookingDaoProvider != null;
        this.bookingDaoProvider = mBookingDaoProvider;
    }

    /**
     * Passes its arguments to the constructor in the same order, so both signatures must change
     * together.
     */
    public static MembersInjector<RidesLocatingActivity> create(
            Provider<NotificationUtils> notificationUtilsProvider,
            Provider<PreferenceUtils> preferenceUtilsProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<PassengerStorage> passengerStorageProvider,
            Provider<IGrabRidesApi> ridesApiProvider,
            Provider<DeepLinkingHelper> deepLinkingHelperProvider,
            Provider<PoiDaoHelper> poiDaoHelperProvider,
            Provider<SelectedPoiManager> selectedPoiManagerProvider,
            Provider<CashlessManager> cashlessManagerProvider,
            Provider<WatchTower> watchTowerProvider,
            Provider<IBookingDao> bookingDaoProvider) {
        return new RidesLocatingActivity_MembersInjector(
                notificationUtilsProvider,
                preferenceUtilsProvider,
                userRepositoryProvider,
                passengerStorageProvider,
                ridesApiProvider,
                deepLinkingHelperProvider,
                poiDaoHelperProvider,
                selectedPoiManagerProvider,
                cashlessManagerProvider,
                watchTowerProvider,
                bookingDaoProvider);
    }

    @Override
    public void injectMembers(RidesLocatingActivity instance) {
        // A null target raises NullPointerException before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The four base-class fields are set first, then the seven fields declared by the
        // activity.
        ATrackedActivity_MembersInjector.injectNotificationUtils(instance, notificationUtilsProvider);
        ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider);
        ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
        ATrackedActivity_MembersInjector.injectPassengerStorage(
                instance, passengerStorageProvider);
        // Each injection calls get() again, so whether the activity receives a shared or a new
        // object depends on each provider's binding.
        instance.grabRidesApi = ridesApiProvider.get();
        instance.deepLinkingHelper = deepLinkingHelperProvider.get();
        instance.poiDaoHelper = poiDaoHelperProvider.get();
        instance.selectedPoiManager = selectedPoiManagerProvider.get();
        instance.cashlessManager = cashlessManagerProvider.get();
        instance.watchTower = watchTowerProvider.get();
        instance.bookingDao = bookingDaoProvider.get();
    }
}
