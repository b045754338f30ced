/*
 * Fills the injectable fields of an UpdatePinActivity from six Dagger providers. injectMembers
 * delegates to injectActivity. That method passes four providers to
 * ATrackedActivity_MembersInjector's static helpers for the inherited fields, then assigns
 * presenter and fragmentUtils straight into the activity. Those two fields have to stay
 * non-private and keep their names for this class to compile.
 */
package com.zalnonia.passenger.grabpin.presentation;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.grabpin.contracts.UpdatePinContract;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.utils.fragment.FragmentUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatePinActivity_MembersInjector implements MembersInjector<UpdatePinActivity> {
    /**
     * Providers are held instead of values, and get() is called at each injection, so whether
     * instances are shared depends on how each provider is scoped.
     */
    private final Provider<NotificationUtils> notificationUtilsProvider;
    private final Provider<PreferenceUtils> preferenceUtilsProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<PassengerStorage> passengerStorageProvider;
    private final Provider<UpdatePinContract.Presenter> presenterProvider;
    private final Provider<FragmentUtils> fragmentUtilsProvider;

    public UpdatePinActivity_MembersInjector(Provider<NotificationUtils> mNotificationUtilsProvider,
                                             Provider<PreferenceUtils> mPreferenceUtilsProvider,
                                             Provider<UserRepository> mUserRepositoryProvider,
                                             Provider<PassengerStorage> mPassengerStorageProvider,
                                             Provider<UpdatePinContract.Presenter> mPresenterProvider,
                                             Provider<FragmentUtils> mFragmentUtilsProvider) {
        // Java asserts run only when assertions are enabled; without them a null provider is
        // stored and fails later with a NullPointerException at get().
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
        assert mFragmentUtilsProvider != null;
        this.fragmentUtilsProvider = mFragmentUtilsProvider;
    }

    /**
     * Static factory that only forwards its six arguments to the constructor in the same order.
     */
    public static MembersInjector<UpdatePinActivity> create(Provider<NotificationUtils> notificationUtilsProvider, Provider<PreferenceUtils> preferenceUtilsProvider, Provider<UserRepository> userRepositoryProvider, Provider<PassengerStorage> passengerStorageProvider, Provider<UpdatePinContract.Presenter> presenterProvider, Provider<FragmentUtils> fragmentUtilsProvider) {
        return new UpdatePinActivity_MembersInjector(notificationUtilsProvider, preferenceUtilsProvider, userRepositoryProvider, passengerStorageProvider, presenterProvider, fragmentUtilsProvider);
    }

    @Override
    public void injectMembers(UpdatePinActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(UpdatePinActivity instance) {
        // A null activity is rejected with an explicit message before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Inherited fields are filled first through the base class's helpers, which receive
            // the providers themselves rather than resolved values.
            ATrackedActivity_MembersInjector.injectNotificationUtils(instance, this.notificationUtilsProvider);
            ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, this.preferenceUtilsProvider);
            ATrackedActivity_MembersInjector.injectUserRepository(instance, this.userRepositoryProvider);
            ATrackedActivity_MembersInjector.injectPassengerStorage(instance, this.passengerStorageProvider);
            // Each call resolves a fresh get() for presenter and fragmentUtils, so injecting the
            // same activity twice replaces both fields.
            instance.presenter = this.presenterProvider.get();
            instance.fragmentUtils = this.fragmentUtilsProvider.get();
        }
    }
}
