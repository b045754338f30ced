/*
 * Dagger MembersInjector that fills the activity's injected fields from four providers. The
 * constructor and create take the same providers in the same order. injectMembers first hands all
 * four to ATrackedActivity_MembersInjector for the superclass fields, then sets this class's
 * userRepository and preferenceUtils from their own get() calls. A null instance throws
 * NullPointerException.
 */
package com.zalnonia.passenger.hitch.profile;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HitchDriverEditProfileActivity_MembersInjector
        implements MembersInjector<HitchDriverEditProfileActivity> {
    private final Provider<NotificationUtils> notificationUtilsProvider;

    private final Provider<PreferenceUtils> preferenceUtilsProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<PassengerStorage> passengerStorageProvider;

    public HitchDriverEditProfileActivity_MembersInjector(
            Provider<NotificationUtils> mNotificationUtilsProvider,
            Provider<PreferenceUtils> mPreferenceUtilsProvider,
            Provider<UserRepository> mUserRepositoryProvider,
            Provider<PassengerStorage> mPassengerStorageProvider) {
        // These checks run only when assertions are enabled; otherwise the provider is stored as
        // given.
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
     * Static factory that does the same as the constructor and returns the injector as a
     * MembersInjector.
     */
    public static MembersInjector<HitchDriverEditProfileActivity> create(
            Provider<NotificationUtils> mNotificationUtilsProvider,
            Provider<PreferenceUtils> mPreferenceUtilsProvider,
            Provider<UserRepository> mUserRepositoryProvider,
            Provider<PassengerStorage> mPassengerStorageProvider) {
        return new HitchDriverEditProfileActivity_MembersInjector(
                mNotificationUtilsProvider,
                mPreferenceUtilsProvider,
                mUserRepositoryProvider,
                mPassengerStorageProvider);
    }

    @Override
    public void injectMembers(HitchDriverEditProfileActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Superclass fields are set first, then this class's own; userRepository and
            // preferenceUtils come from separate get() calls, so whether they match the
            // superclass's instances depends on each provider's scope.
            ATrackedActivity_MembersInjector.injectNotificationUtils(instance, notificationUtilsProvider);
            ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider);
            ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
            ATrackedActivity_MembersInjector.injectPassengerStorage(instance, passengerStorageProvider);
            instance.userRepository = userRepositoryProvider.get();
            instance.preferenceUtils = preferenceUtilsProvider.get();
        }
    }
}
