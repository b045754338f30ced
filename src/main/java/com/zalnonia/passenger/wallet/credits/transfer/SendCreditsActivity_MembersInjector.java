/*
 * Fills SendCreditsActivity's injected fields from five providers. Four of them target fields
 * inherited from ATrackedActivity and are handed to that class's static injector helpers. The
 * fifth supplies the presenter, which is assigned directly. injectMembers simply delegates to
 * injectActivity, and create is a static shortcut to the constructor.
 */
package com.zalnonia.passenger.wallet.credits.transfer;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendCreditsActivity_MembersInjector
        implements MembersInjector<SendCreditsActivity> {
    private final Provider<NotificationUtils> notificationUtilsProvider;

    private final Provider<PreferenceUtils> preferenceUtilsProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<PassengerStorage> passengerStorageProvider;

    private final Provider<SendCreditsContract.Presenter> presenterProvider;

    /**
     * The m-prefixed parameters map one-to-one, in order, onto the fields above.
     */
    public SendCreditsActivity_MembersInjector(
            Provider<NotificationUtils> mNotificationUtilsProvider,
            Provider<PreferenceUtils> mPreferenceUtilsProvider,
            Provider<UserRepository> mUserRepositoryProvider,
            Provider<PassengerStorage> mPassengerStorageProvider,
            Provider<SendCreditsContract.Presenter> mSendCreditsPresenterProvider) {
        // Checked only when assertions are enabled; with assertions off, a null provider surfaces
        // later as a NullPointerException during injection.
        assert mNotificationUtilsProvider != null;
        this.notificationUtilsProvider = mNotificationUtilsProvider;
        assert mPreferenceUtilsProvider != null;
        this.preferenceUtilsProvider = mPreferenceUtilsProvider;
        assert mUserRepositoryProvider != null;
        this.userRepositoryProvider = mUserRepositoryProvider;
        assert mPassengerStorageProvider != null;
        this.passengerStorageProvider = mPassengerStorageProvider;
        assert mSendCreditsPresenterProvider != null;
        this.presenterProvider = mSendCreditsPresenterProvider;
    }

    @Override
    public void injectMembers(SendCreditsActivity instance) {
        injectActivity(instance);
    }

    public static MembersInjector<SendCreditsActivity> create(
            Provider<NotificationUtils> mNotificationUtilsProvider,
            Provider<PreferenceUtils> mPreferenceUtilsProvider,
            Provider<UserRepository> mUserRepositoryProvider,
            Provider<PassengerStorage> mPassengerStorageProvider,
            Provider<SendCreditsContract.Presenter> mSendCreditsPresenterProvider) {
        return new SendCreditsActivity_MembersInjector(
                mNotificationUtilsProvider,
                mPreferenceUtilsProvider,
                mUserRepositoryProvider,
                mPassengerStorageProvider,
                mSendCreditsPresenterProvider);
    }

    public void injectActivity(SendCreditsActivity instance) {
        // Fails fast with a clear message instead of a bare NullPointerException inside the first
        // helper call.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The inherited fields are filled through ATrackedActivity's own injector helpers, which
        // take the provider itself rather than a resolved value.
        ATrackedActivity_MembersInjector.injectNotificationUtils(
                instance,
                notificationUtilsProvider);
        ATrackedActivity_MembersInjector.injectPreferenceUtils(
                instance,
                preferenceUtilsProvider);
        ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
        ATrackedActivity_MembersInjector.injectPassengerStorage(
                instance,
                passengerStorageProvider);
        // This direct assignment compiles only because the activity's presenter field has package
        // access and this class is in the same package; making that field private would break
        // injection.
        instance.presenter = presenterProvider.get();
    }
}
