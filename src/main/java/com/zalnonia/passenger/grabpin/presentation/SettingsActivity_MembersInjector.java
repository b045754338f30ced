/*
 * Dagger members injector for SettingsActivity. It holds one provider per injected field, and
 * inject pulls a fresh value from each one on every call. The four fields the base class declares
 * are filled first, through ATrackedActivity_MembersInjector. Then presenter and toastUtils are
 * written straight into the activity's package-private fields.
 */
package com.zalnonia.passenger.grabpin.presentation;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.grabpin.contracts.SettingsContract;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.utils.ToastUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements the raw MembersInjector type, so injectMembers receives an Object and casts it.
 * Passing anything other than a SettingsActivity throws ClassCastException.
 */
public final class SettingsActivity_MembersInjector implements MembersInjector
{

    /**
     * These four providers feed fields declared on ATrackedActivity, not on SettingsActivity.
     */
    private final Provider<NotificationUtils> notificationUtilsProvider;
    private final Provider<PreferenceUtils> preferenceUtilsProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<PassengerStorage> passengerStorageProvider;
    /**
     * Feeds SettingsActivity.presenter, which must stay non-private for the direct assignment in
     * inject to compile.
     */
    private final Provider<SettingsContract.Presenter> presenterProvider;
    private final Provider<ToastUtils> toastUtilsProvider;

    @Override
    public void injectMembers(Object instance)
    {
        // The cast routes the untyped call to the typed inject method below.
        inject((SettingsActivity) instance);
    }

    public SettingsActivity_MembersInjector(
            Provider<NotificationUtils> notificationUtilsProvider,
            Provider<PreferenceUtils> preferenceUtilsProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<PassengerStorage> passengerStorageProvider,
            Provider<SettingsContract.Presenter> presenterProvider,
            Provider<ToastUtils> toastUtilsProvider)
    {
        // These asserts only run when assertions are enabled. Otherwise a null provider is stored
        // silently and fails later with a NullPointerException in inject.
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
        assert toastUtilsProvider != null;
        this.toastUtilsProvider = toastUtilsProvider;
    }

    /**
     * Static factory equivalent to the constructor. The argument order must match the
     * constructor's, because all six providers are positional.
     */
    public static MembersInjector<SettingsActivity> create(
            Provider<NotificationUtils> notificationUtilsProvider,
            Provider<PreferenceUtils> preferenceUtilsProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<PassengerStorage> passengerStorageProvider,
            Provider<SettingsContract.Presenter> presenterProvider,
            Provider<ToastUtils> toastUtilsProvider)
    {
        return new SettingsActivity_MembersInjector(
                notificationUtilsProvider,
                preferenceUtilsProvider,
                userRepositoryProvider,
                passengerStorageProvider,
                presenterProvider,
                toastUtilsProvider);
    }

    public void inject(SettingsActivity instance)
    {
        // Fails fast with an explicit message instead of a bare NullPointerException on the first
        // field write.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are set before this class's own fields, mirroring the class hierarchy.
        ATrackedActivity_MembersInjector.injectNotificationUtils(instance, notificationUtilsProvider);
        ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider);
        ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
        ATrackedActivity_MembersInjector.injectPassengerStorage(instance, passengerStorageProvider);
        // Direct field writes: making presenter or toastUtils private would break this injector.
        instance.presenter = presenterProvider.get();
        instance.toastUtils = toastUtilsProvider.get();
    }
}
