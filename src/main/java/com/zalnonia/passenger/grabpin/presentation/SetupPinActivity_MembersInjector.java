/*
 * Dagger members injector for SetupPinActivity. It holds one provider per injected field, and
 * inject draws from each on every call. The four base-class fields are filled first through
 * ATrackedActivity_MembersInjector. Then the activity's own passengerStorage and presenter fields
 * are written directly. The passengerStorage provider is drawn from twice per inject, once for the
 * base class and once for the subclass field.
 */
package com.zalnonia.passenger.grabpin.presentation;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.grabpin.contracts.SetUpPinActivityContract;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements the raw MembersInjector type, so injectMembers takes an Object and casts it.
 */
public final class SetupPinActivity_MembersInjector
        implements MembersInjector
{

    private final Provider<NotificationUtils> notificationUtilsProvider;
    private final Provider<PreferenceUtils> preferenceUtilsProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<PassengerStorage> passengerStorageProvider;
    /**
     * Feeds SetupPinActivity.presenter, which must stay non-private for the direct write below.
     */
    private final Provider<SetUpPinActivityContract.Presenter> presenterProvider;

    @Override
    public void injectMembers(Object instance)
    {
        // Passing anything other than a SetupPinActivity throws ClassCastException here.
        inject((SetupPinActivity) instance);
    }

    public SetupPinActivity_MembersInjector(
            Provider<NotificationUtils> notificationUtilsProvider,
            Provider<PreferenceUtils> preferenceUtilsProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<PassengerStorage> passengerStorageProvider,
            Provider<SetUpPinActivityContract.Presenter> presenterProvider)
    {
        // These asserts only check when assertions are enabled. Otherwise a null provider is kept
        // and fails at inject.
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
     * Static factory equivalent to the constructor, with the same positional argument order.
     */
    public static MembersInjector<SetupPinActivity> create(
            Provider<NotificationUtils> notificationUtilsProvider,
            Provider<PreferenceUtils> preferenceUtilsProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<PassengerStorage> passengerStorageProvider,
            Provider<SetUpPinActivityContract.Presenter> presenterProvider)
    {
        return new SetupPinActivity_MembersInjector(
                notificationUtilsProvider,
                preferenceUtilsProvider,
                userRepositoryProvider,
                passengerStorageProvider,
                presenterProvider);
    }

    public void inject(SetupPinActivity instance)
    {
        // Rejects a null target with an explicit message before any field is written.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields first, then this class's own fields.
        ATrackedActivity_MembersInjector.injectNotificationUtils(instance, notificationUtilsProvider);
        ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider);
        ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
        ATrackedActivity_MembersInjector.injectPassengerStorage(instance, passengerStorageProvider);
        // A second get() on the same provider fills the subclass's own passengerStorage field.
        // Whether it is the same instance as the base-class one depends on how that binding is
        // scoped.
        instance.passengerStorage = passengerStorageProvider.get();
        // Direct write: making presenter private would break this injector.
        instance.presenter = presenterProvider.get();
    }
}
