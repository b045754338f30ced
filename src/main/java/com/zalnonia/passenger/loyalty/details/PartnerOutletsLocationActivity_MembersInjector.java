/*
 * Fills the dependency fields of PartnerOutletsLocationActivity for Dagger. The constructor stores
 * five providers, and create simply wraps that constructor. injectMembers forwards to
 * injectActivity, which rejects a null activity and hands the first four providers to the
 * ATrackedActivity_MembersInjector helpers for the fields that type owns. It then sets the
 * activity's own presenter field from the fifth provider.
 */
package com.zalnonia.passenger.loyalty.details;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartnerOutletsLocationActivity_MembersInjector implements MembersInjector<PartnerOutletsLocationActivity> {
    private final Provider<NotificationUtils> notificationUtilsProvider;
    private final Provider<PreferenceUtils> preferenceUtilsProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<PassengerStorage> passengerStorageProvider;
    private final Provider<PartnerOutletsLocationActivityContract.Presenter> presenterProvider;

    
    public PartnerOutletsLocationActivity_MembersInjector(Provider<NotificationUtils> notificationUtilsProvider, Provider<PreferenceUtils> preferenceUtilsProvider, Provider<UserRepository> userRepositoryProvider, Provider<PassengerStorage> passengerStorageProvider, Provider<PartnerOutletsLocationActivityContract.Presenter> presenterProvider)
    {
        // These asserts run only when Java assertions are enabled; otherwise a null provider is
        // stored and fails later, when injectActivity uses it.
        assert notificationUtilsProvider != null;
        this.notificationUtilsProvider = notificationUtilsProvider;
        assert preferenceUtilsProvider != null;
        this.preferenceUtilsProvider = preferenceUtilsProvider;
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert passengerStorageProvider != null;
        this.passengerStorageProvider = passengerStorageProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    
    /**
     * Static entry point that adds nothing to the constructor, so the argument order must match
     * it: notification, preference, user repository, passenger storage, presenter.
     */
    public static MembersInjector<PartnerOutletsLocationActivity> create(Provider<NotificationUtils> notificationUtilsProvider, Provider<PreferenceUtils> preferenceUtilsProvider, Provider<UserRepository> userRepositoryProvider, Provider<PassengerStorage> passengerStorageProvider, Provider<PartnerOutletsLocationActivityContract.Presenter> presenterProvider)
    {
        return new PartnerOutletsLocationActivity_MembersInjector(notificationUtilsProvider, preferenceUtilsProvider, userRepositoryProvider, passengerStorageProvider, presenterProvider);
    }

    @Override
    public void injectMembers(PartnerOutletsLocationActivity instance)
    {
        injectActivity(instance);
    }

    
    public void injectActivity(PartnerOutletsLocationActivity instance)
    {
        // The null check comes before any helper call, so a null instance fails with this message
        // and no field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The four inherited dependencies are set first, in this order, by static helpers that
        // receive the providers rather than values.
        ATrackedActivity_MembersInjector.injectNotificationUtils(instance, notificationUtilsProvider);
        ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider);
        ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
        ATrackedActivity_MembersInjector.injectPassengerStorage(instance, passengerStorageProvider);
        // presenterProvider.get() is called on every injection, so whether each activity gets a
        // fresh presenter depends on how that provider is scoped.
        instance.presenter = presenterProvider.get();
    }
}
