/*
 * Fills a ChatActivity's injectable fields from five providers kept in final fields. injectMembers
 * passes the four providers shared with the tracked-activity base to
 * ATrackedActivity_MembersInjector's static helpers. It then sets presenter from its own provider;
 * onCreate calls the presenter right after injection. create is a static factory that forwards the
 * same providers in the same order to the constructor.
 */
package com.zalnonia.passenger.chat;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
    private final Provider<NotificationUtils> notificationUtilsProvider;
    private final Provider<PassengerStorage> passengerStorageProvider;
    private final Provider<PreferenceUtils> preferenceUtilsProvider;
    private final Provider<ChatContract.IPresenter> presenterProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    /**
     * Fields are declared in a different order from these parameters, so each one is matched by
     * name, not position. The asserts check for null only when Java assertions are enabled.
     */
    public ChatActivity_MembersInjector(Provider<NotificationUtils> mNotificationUtilsProvider, Provider<PreferenceUtils> mPreferenceUtilsProvider, Provider<UserRepository> mUserRepositoryProvider, Provider<PassengerStorage> mPassengerStorageProvider, Provider<ChatContract.IPresenter> mPresenterProvider) {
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
    public void injectMembers(ChatActivity instance) {
        // A null activity is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ATrackedActivity_MembersInjector.injectNotificationUtils(instance, this.notificationUtilsProvider);
        ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, this.preferenceUtilsProvider);
        ATrackedActivity_MembersInjector.injectUserRepository(instance, this.userRepositoryProvider);
        ATrackedActivity_MembersInjector.injectPassengerStorage(instance, this.passengerStorageProvider);
        // get() runs on each injection, so what a new activity receives depends on how the
        // provider is scoped.
        instance.presenter = this.presenterProvider.get();
    }

    public static MembersInjector<ChatActivity> create(Provider<NotificationUtils> notificationUtilsProvider, Provider<PreferenceUtils> preferenceUtilsProvider, Provider<UserRepository> userRepositoryProvider, Provider<PassengerStorage> passengerStorageProvider, Provider<ChatContract.IPresenter> presenterProvider) {
        return new ChatActivity_MembersInjector(notificationUtilsProvider, preferenceUtilsProvider, userRepositoryProvider, passengerStorageProvider, presenterProvider);
    }
}
