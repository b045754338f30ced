/*
 * Fills the injectable fields of a ManageTagActivity from Dagger providers. The four fields
 * declared by ATrackedActivity are set through the static helpers of
 * ATrackedActivity_MembersInjector, and the activity's own presenter field is set last from
 * presenterProvider. The providers are stored, not their values, so each injectActivity call asks
 * every provider again.
 */
package com.zalnonia.passenger.grabwork.tagManagement;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageTagActivity_MembersInjector implements MembersInjector<ManageTagActivity> {
    private final Provider<NotificationUtils> notificationUtilsProvider;

    private final Provider<PreferenceUtils> preferenceUtilsProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<PassengerStorage> passengerStorageProvider;

    private final Provider<ManageTagContract.IPresenter> presenterProvider;

    public ManageTagActivity_MembersInjector(
            Provider<NotificationUtils> mNotificationUtilsProvider,
            Provider<PreferenceUtils> mPreferenceUtilsProvider,
            Provider<UserRepository> mUserRepositoryProvider,
            Provider<PassengerStorage> mPassengerStorageProvider,
            Provider<ManageTagContract.IPresenter> mPresenterProvider) {
        // These asserts run only when JVM assertions are enabled. Without them, a null provider is
        // stored and only shows up when that provider is used.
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

    @Override
    public void injectMembers(ManageTagActivity instance) {
        injectActivity(instance);
    }

    /**
     * Static factory that does the same as calling the constructor with the same five providers.
     */
    public static MembersInjector<ManageTagActivity> create(
            Provider<NotificationUtils> notificationUtilsProvider,
            Provider<PreferenceUtils> preferenceUtilsProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<PassengerStorage> passengerStorageProvider,
            Provider<ManageTagContract.IPresenter> presenterProvider) {
        return new ManageTagActivity_MembersInjector(notificationUtilsProvider, preferenceUtilsProvider, userRepositoryProvider, passengerStorageProvider, presenterProvider);
    }

    public void injectActivity(ManageTagActivity instance) {
        // A null target is rejected before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            ATrackedActivity_MembersInjector.injectNotificationUtils(instance, notificationUtilsProvider);
            ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider);
            ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
            ATrackedActivity_MembersInjector.injectPassengerStorage(instance, passengerStorageProvider);
            // presenter is package-private in ManageTagActivity, which lets this class in the same
            // package assign it directly.
            instance.presenter = presenterProvider.get();
        }
    }
}
