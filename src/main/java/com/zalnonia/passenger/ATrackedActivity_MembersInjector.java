/*
 * Fills the four dependency fields of an ATrackedActivity from the providers given at
 * construction. injectMembers only delegates to injectActivity, which calls each provider's get()
 * once per injection, so a provider that builds new objects gives each activity its own. create
 * just calls the constructor. The static inject methods below set a single field from a provider
 * passed in the call rather than a stored one.
 */
package com.zalnonia.passenger;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ATrackedActivity_MembersInjector implements MembersInjector<ATrackedActivity> {
    private final Provider<NotificationUtils> notificationUtilsProvider;
    private final Provider<PreferenceUtils> preferenceUtilsProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<PassengerStorage> passengerStorageProvider;

    /**
     * The asserts only check when assertions are enabled; otherwise a null provider is stored as
     * is and fails with a NullPointerException at the first injection.
     */
    public ATrackedActivity_MembersInjector(Provider<NotificationUtils> mNotificationUtilsProvider, Provider<PreferenceUtils> mPreferenceUtilsProvider, Provider<UserRepository> mUserRepositoryProvider, Provider<PassengerStorage> mPassengerStorageProvider) {
        assert mNotificationUtilsProvider != null;
        this.notificationUtilsProvider = mNotificationUtilsProvider;
        assert mPreferenceUtilsProvider != null;
        this.preferenceUtilsProvider = mPreferenceUtilsProvider;
        assert mUserRepositoryProvider != null;
        this.userRepositoryProvider = mUserRepositoryProvider;
        assert mPassengerStorageProvider != null;
        this.passengerStorageProvider = mPassengerStorageProvider;
    }

    /**
     * The null check comes before any provider is asked. Fields are then set in declaration order,
     * so if one get() throws, the earlier fields stay set and the later ones stay unset.
     */
    public void injectActivity(ATrackedActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mNotificationUtils = this.notificationUtilsProvider.get();
        instance.mPreferenceUtils = this.preferenceUtilsProvider.get();
        instance.mUserRepository = this.userRepositoryProvider.get();
        instance.mPassengerStorage = this.passengerStorageProvider.get();
    }

    public static MembersInjector<ATrackedActivity> create(Provider<NotificationUtils> mNotificationUtilsProvider, Provider<PreferenceUtils> mPreferenceUtilsProvider, Provider<UserRepository> mUserRepositoryProvider, Provider<PassengerStorage> mPassengerStorageProvider) {
        return new ATrackedActivity_MembersInjector(mNotificationUtilsProvider, mPreferenceUtilsProvider, mUserRepositoryProvider, mPassengerStorageProvider);
    }

    @Override
    public void injectMembers(ATrackedActivity instance) {
        injectActivity(instance);
    }

    /**
     * Unlike injectActivity, these skip the null check, so a null instance gives a plain
     * NullPointerException without the message above.
     */
    public static void injectNotificationUtils(ATrackedActivity instance, Provider<NotificationUtils> notificationUtilsProvider) {
        instance.mNotificationUtils = notificationUtilsProvider.get();
    }

    public static void injectPreferenceUtils(ATrackedActivity instance, Provider<PreferenceUtils> preferenceUtilsProvider) {
        instance.mPreferenceUtils = preferenceUtilsProvider.get();
    }

    public static void injectUserRepository(ATrackedActivity instance, Provider<UserRepository> userRepositoryProvider) {
        instance.mUserRepository = userRepositoryProvider.get();
    }

    public static void injectPassengerStorage(ATrackedActivity instance, Provider<PassengerStorage> passengerStorageProvider) {
        instance.mPassengerStorage = passengerStorageProvider.get();
    }
}
