/*
 * Fills the injectable fields of HowToEarnPointActivity. The four fields inherited from
 * ATrackedActivity go through that class's injector helpers, and the presenter field is set
 * directly. The providers are captured once at construction, and get is called on each of them
 * every time an activity is injected, so the presenter is resolved at injection time and not when
 * the injector is built.
 */
package com.zalnonia.passenger.loyalty.membership;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HowToEarnPointActivity_MembersInjector implements MembersInjector<HowToEarnPointActivity> {
    /**
     * One provider per injected field; the first four feed base-class fields.
     */
    private final Provider<NotificationUtils> notificationUtilsProvider;

    private final Provider<PreferenceUtils> preferenceUtilsProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<PassengerStorage> passengerStorageProvider;

    private final Provider<HowToEarnPointContract.Presenter> presenterProvider;

    /**
     * Each assert rejects a null provider only when the JVM runs with assertions enabled;
     * otherwise the null is stored.
     */
    public HowToEarnPointActivity_MembersInjector(Provider<NotificationUtils> mNotificationUtilsProvider, Provider<PreferenceUtils> mPreferenceUtilsProvider, Provider<UserRepository> mUserRepositoryProvider, Provider<PassengerStorage> mPassengerStorageProvider, Provider<HowToEarnPointContract.Presenter> mHowToEarnPointPresenterProvider) {  
        assert mNotificationUtilsProvider != null;
        this.notificationUtilsProvider = mNotificationUtilsProvider;
        assert mPreferenceUtilsProvider != null;
        this.preferenceUtilsProvider = mPreferenceUtilsProvider;
        assert mUserRepositoryProvider != null;
        this.userRepositoryProvider = mUserRepositoryProvider;
        assert mPassengerStorageProvider != null;
        this.passengerStorageProvider = mPassengerStorageProvider;
        assert mHowToEarnPointPresenterProvider != null;
        this.presenterProvider = mHowToEarnPointPresenterProvider;
    }

    /**
     * Static factory equivalent to the constructor, typed as the MembersInjector interface.
     */
    public static MembersInjector<HowToEarnPointActivity> create(Provider<NotificationUtils> mNotificationUtilsProvider, Provider<PreferenceUtils> mPreferenceUtilsProvider, Provider<UserRepository> mUserRepositoryProvider, Provider<PassengerStorage> mPassengerStorageProvider, Provider<HowToEarnPointContract.Presenter> mHowToEarnPointPresenterProvider) {  
        return new HowToEarnPointActivity_MembersInjector(mNotificationUtilsProvider, mPreferenceUtilsProvider, mUserRepositoryProvider, mPassengerStorageProvider, mHowToEarnPointPresenterProvider);
    }

    @Override
    public void injectMembers(HowToEarnPointActivity instance) {
        // Delegates so both entry points share one injection order.
        injectActivity(instance);
    }

    public void injectActivity(HowToEarnPointActivity instance) {  
        // A null target throws before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are filled first, in a fixed order, and the subclass's presenter last.
        ATrackedActivity_MembersInjector.injectNotificationUtils(instance, this.notificationUtilsProvider);
        ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, this.preferenceUtilsProvider);
        ATrackedActivity_MembersInjector.injectUserRepository(instance, this.userRepositoryProvider);
        ATrackedActivity_MembersInjector.injectPassengerStorage(instance, this.passengerStorageProvider);
        instance.presenter = this.presenterProvider.get();
    }
}
