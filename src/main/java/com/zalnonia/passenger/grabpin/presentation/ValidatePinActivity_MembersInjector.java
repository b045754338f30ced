/*
 * Fills the injectable fields of a ValidatePinActivity from five Dagger providers. injectMembers
 * delegates to injectActivity. That method hands four providers to
 * ATrackedActivity_MembersInjector's static helpers for inherited fields and assigns the presenter
 * directly. The activity's presenter field must therefore stay non-private and keep its name and
 * type.
 */
package com.zalnonia.passenger.grabpin.presentation;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.grabpin.contracts.ValidatePinActivityContract;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ValidatePinActivity_MembersInjector implements MembersInjector<ValidatePinActivity> {
    /**
     * Providers are stored rather than values, so each injection resolves them afresh according to
     * their scope.
     */
    private final Provider<NotificationUtils> notificationUtilsProvider;
    private final Provider<PreferenceUtils> preferenceUtilsProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<PassengerStorage> passengerStorageProvider;
    private final Provider<ValidatePinActivityContract.Presenter> presenterProvider;

    public ValidatePinActivity_MembersInjector(Provider<NotificationUtils> mNotificationUtilsProvider,
                                               Provider<PreferenceUtils> mPreferenceUtilsProvider,
                                               Provider<UserRepository> mUserRepositoryProvider,
                                               Provider<PassengerStorage> mPassengerStorageProvider,
                                               Provider<ValidatePinActivityContract.Presenter> mPresenterProvider) {
        // These asserts check only when Java assertions are enabled; otherwise a null provider is
        // accepted here and fails at injection time.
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

    /**
     * Static factory that forwards its five providers to the constructor in order.
     */
    public static MembersInjector<ValidatePinActivity> create(Provider<NotificationUtils> notificationUtilsProvider, Provider<PreferenceUtils> preferenceUtilsProvider, Provider<UserRepository> userRepositoryProvider, Provider<PassengerStorage> passengerStorageProvider, Provider<ValidatePinActivityContract.Presenter> presenterProvider) {
        return new ValidatePinActivity_MembersInjector(notificationUtilsProvider, preferenceUtilsProvider, userRepositoryProvider, passengerStorageProvider, presenterProvider);
    }

    @Override
    public void injectMembers(ValidatePinActivity instance) {
        injectActivity(instance);
    }

    public void injectActivity(ValidatePinActivity instance) {
        // Rejects a null activity before touching any provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base-class fields are set first, with the helpers receiving the providers
            // themselves.
            ATrackedActivity_MembersInjector.injectNotificationUtils(instance, this.notificationUtilsProvider);
            ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, this.preferenceUtilsProvider);
            ATrackedActivity_MembersInjector.injectUserRepository(instance, this.userRepositoryProvider);
            ATrackedActivity_MembersInjector.injectPassengerStorage(instance, this.passengerStorageProvider);
            // Each injection calls get() again, so a second inject replaces the presenter.
            instance.presenter = this.presenterProvider.get();
        }
    }
}
