/*
 * Supplies HitchPrelaunchActivity's injected fields from Dagger providers. It holds one provider
 * per field: four for state declared on ATrackedActivity and one for the presenter. On each
 * injection it hands the inherited fields to ATrackedActivity_MembersInjector before setting
 * presenter from its own provider. create is the static entry point and passes the providers in
 * the same order as the constructor.
 */
package com.zalnonia.passenger.hitch.prelaunch;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HitchPrelaunchActivity_MembersInjector implements MembersInjector<HitchPrelaunchActivity> {
    /**
     * Providers are stored instead of values, and the presenter value is requested only when an
     * activity is injected.
     */
    private final Provider<NotificationUtils> notificationUtilsProvider;
    private final Provider<PreferenceUtils> preferenceUtilsProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<PassengerStorage> passengerStorageProvider;
    private final Provider<HitchPrelaunchContract.Presenter> presenterProvider;

    public HitchPrelaunchActivity_MembersInjector(Provider<NotificationUtils> mNotificationUtilsProvider,
                                                  Provider<PreferenceUtils> mPreferenceUtilsProvider,
                                                  Provider<UserRepository> mUserRepositoryProvider,
                                                  Provider<PassengerStorage> mPassengerStorageProvider,
                                                  Provider<HitchPrelaunchContract.Presenter> mPresenterProvider) {
        // These assert statements run only when Java assertions are enabled. With assertions off,
        // a null provider is stored and fails only on first use.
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

    public static MembersInjector<HitchPrelaunchActivity> create(Provider<NotificationUtils> notificationUtilsProvider,
                                                                 Provider<PreferenceUtils> preferenceUtilsProvider,
                                                                 Provider<UserRepository> userRepositoryProvider,
                                                                 Provider<PassengerStorage> passengerStorageProvider,
                                                                 Provider<HitchPrelaunchContract.Presenter> presenterProvider) {
        // Arguments go in constructor order. Each provider has a distinct type argument, so
        // swapping two of them fails to compile.
        return new HitchPrelaunchActivity_MembersInjector(notificationUtilsProvider, preferenceUtilsProvider, userRepositoryProvider, passengerStorageProvider, presenterProvider);
    }

    @Override
    public void injectMembers(HitchPrelaunchActivity instance) {
        // Delegates, so the interface method and the named entry point have the same effect.
        injectActivity(instance);
    }

    public void injectActivity(HitchPrelaunchActivity instance) {
        // A null activity is rejected explicitly rather than failing on the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Inherited fields are set first through the base class's injector, so
            // ATrackedActivity's state is in place before the subclass's presenter.
            ATrackedActivity_MembersInjector.injectNotificationUtils(instance, this.notificationUtilsProvider);
            ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, this.preferenceUtilsProvider);
            ATrackedActivity_MembersInjector.injectUserRepository(instance, this.userRepositoryProvider);
            ATrackedActivity_MembersInjector.injectPassengerStorage(instance, this.passengerStorageProvider);

            // Calls get on each injection, so an activity injected twice asks the provider again.
            instance.presenter = this.presenterProvider.get();
        }
    }
}
