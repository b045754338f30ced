/*
 * Fills an AddCardActivity's injected fields from six providers. Four fields belong to
 * ATrackedActivity and are set through its injector's static helpers; the other two are the
 * activity's presenter and location provider. The providers are stored at construction and asked
 * for a value on every injectMembers call.
 */
package com.zalnonia.passenger.wallet.creditcard;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCardActivity_MembersInjector
        implements MembersInjector<AddCardActivity> {
    private final Provider<NotificationUtils> notificationUtilsProvider;
    private final Provider<PreferenceUtils> preferenceUtilsProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<PassengerStorage> passengerStorageProvider;
    private final Provider<AddCardContract.IPresenter> presenterProvider;
    private final Provider<SDKLocationProvider> locationProviderProvider;

    /**
     * The asserts only run when Java assertions are enabled; otherwise null providers are accepted
     * here and fail later, at injection.
     */
    public AddCardActivity_MembersInjector(
            Provider<NotificationUtils> mNotificationUtilsProvider, Provider<PreferenceUtils> mPreferenceUtilsProvider, Provider<UserRepository> mUserRepositoryProvider, Provider<PassengerStorage> mPassengerStorageProvider, Provider<AddCardContract.IPresenter> mPresenterProvider, Provider<SDKLocationProvider> mSDKLocationProvider) {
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
        assert mSDKLocationProvider != null;
        this.locationProviderProvider = mSDKLocationProvider;
    }

    /**
     * Factory taking the providers in the same order as the constructor.
     */
    public static MembersInjector<AddCardActivity> create(Provider<NotificationUtils> notificationUtilsProvider, Provider<PreferenceUtils> preferenceUtilsProvider, Provider<UserRepository> userRepositoryProvider, Provider<PassengerStorage> passengerStorageProvider, Provider<AddCardContract.IPresenter> presenterProvider, Provider<SDKLocationProvider> locationProvider) {
        return new AddCardActivity_MembersInjector(notificationUtilsProvider, preferenceUtilsProvider, userRepositoryProvider, passengerStorageProvider, presenterProvider, locationProvider);
    }

    @Override
    public void injectMembers(AddCardActivity instance) {
        // A null activity is rejected before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields are set first, then the activity's own two.
        ATrackedActivity_MembersInjector.injectNotificationUtils(instance, notificationUtilsProvider);
        ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider);
        ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
        ATrackedActivity_MembersInjector.injectPassengerStorage(instance, passengerStorageProvider);
        // get() is called on each injection, so the provider's scoping decides whether activities
        // share a presenter.
        instance.mPresenter = presenterProvider.get();
        instance.mSDKLocationProvider = locationProviderProvider.get();
    }
}
