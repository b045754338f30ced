/*
 * Dagger members injector for AMapActivity. It holds one Provider for each injected field.
 * injectMembers pulls a value from every provider and assigns it straight onto the activity,
 * covering the four fields of its parent as well as mapUtils, selectedPoiManager and watchTower.
 * The static inject methods each set a single field from the provider passed in.
 */
package com.zalnonia.passenger;

import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.booking.utils.MapUtils;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.utils.poi.SelectedPoiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AMapActivity_MembersInjector implements MembersInjector<AMapActivity> {
    private final Provider<NotificationUtils> notificationUtilsProvider;
    private final Provider<PreferenceUtils> preferenceUtilsProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<PassengerStorage> passengerStorageProvider;
    private final Provider<MapUtils> mapUtilsProvider;
    private final Provider<SelectedPoiManager> selectedPoiManagerProvider;
    private final Provider<WatchTower> watchTowerProvider;

    public AMapActivity_MembersInjector(Provider<NotificationUtils> notificationUtilsProvider, Provider<PreferenceUtils> preferenceUtilsProvider, Provider<UserRepository> userRepositoryProvider, Provider<PassengerStorage> passengerStorageProvider, Provider<MapUtils> mapUtilsProvider, Provider<SelectedPoiManager> selectedPoiManagerProvider, Provider<WatchTower> watchTowerProvider) {
        // These checks run only when Java assertions are enabled; otherwise the providers are
        // stored unchecked.
        assert notificationUtilsProvider != null;
        this.notificationUtilsProvider = notificationUtilsProvider;
        assert preferenceUtilsProvider != null;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert passengerStorageProvider != null;
        this.passengerStorageProvider = passengerStorageProvider;
        assert mapUtilsProvider != null;
        this.mapUtilsProvider = mapUtilsProvider;
        assert selectedPoiManagerProvider != null;
        this.selectedPoiManagerProvider = selectedPoiManagerProvider;
        assert watchTowerProvider != null;
        this.watchTowerProvider = watchTowerProvider;
    }

    /**
     * Static factory that builds the injector with the same seven providers, in the same order as
     * the constructor.
     */
    public static MembersInjector<AMapActivity> create(Provider<NotificationUtils> notificationUtilsProvider, Provider<PreferenceUtils> preferenceUtilsProvider, Provider<UserRepository> userRepositoryProvider, Provider<PassengerStorage> passengerStorageProvider, Provider<MapUtils> mapUtilsProvider, Provider<SelectedPoiManager> selectedPoiManagerProvider, Provider<WatchTower> watchTowerProvider) {
        return new AMapActivity_MembersInjector(notificationUtilsProvider, preferenceUtilsProvider, userRepositoryProvider, passengerStorageProvider, mapUtilsProvider, selectedPoiManagerProvider, watchTowerProvider);
    }

    @Override
    public void injectMembers(AMapActivity instance) {
        // An explicit check, so a null target fails with a clear message instead of failing on the
        // first field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The first four assignments write fields of the parent type, so those fields must be
        // visible from this package.
        instance.mNotificationUtils = notificationUtilsProvider.get();
        instance.mPreferenceUtils = preferenceUtilsProvider.get();
        instance.mUserRepository = userRepositoryProvider.get();
        instance.mPassengerStorage = passengerStorageProvider.get();
        // Each provider is queried on every injectMembers call, so whether instances are shared is
        // up to the provider.
        instance.mapUtils = mapUtilsProvider.get();
        instance.selectedPoiManager = selectedPoiManagerProvider.get();
        instance.watchTower = watchTowerProvider.get();
    }

    /**
     * Sets only mapUtils and leaves every other field untouched; the two methods below do the same
     * for their own fields.
     */
    public static void injectMapUtils(AMapActivity instance, Provider<MapUtils> mapUtilsProvider) {
        instance.mapUtils = mapUtilsProvider.get();
    }

    public static void injectSelectedPoiManager(AMapActivity instance, Provider<SelectedPoiManager> selectedPoiManagerProvider) {
        instance.selectedPoiManager = selectedPoiManagerProvider.get();
    }

    public static void injectWatchTower(AMapActivity instance, Provider<WatchTower> watchTowerProvider) {
        instance.watchTower = watchTowerProvider.get();
    }
}
