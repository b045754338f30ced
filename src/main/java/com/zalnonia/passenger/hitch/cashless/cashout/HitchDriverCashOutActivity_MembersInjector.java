/*
 * Fills the injectable fields of a HitchDriverCashOutActivity once the activity exists, which its
 * onCreate triggers through the cash-out component. The four inherited dependencies are set
 * through the static helpers of ATrackedActivity_MembersInjector, and the presenter field is
 * assigned straight from its provider after them. injectMembers takes an untyped object, casts it
 * and passes it on to injectActivity, while create is a static shortcut for the constructor.
 * Providers are held for the injector's lifetime, and presenterProvider.get() is called again on
 * every injection.
 */
package com.zalnonia.passenger.hitch.cashless.cashout;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HitchDriverCashOutActivity_MembersInjector implements MembersInjector {

	@Override
	public void injectMembers(Object instance){
		// The cast throws ClassCastException when given anything other than a
		// HitchDriverCashOutActivity, before any field is set.
		injectActivity((HitchDriverCashOutActivity) instance);
	}





	/**
	 * Providers are stored unresolved, so no dependency is created until an activity is actually
	 * injected.
	 */
	private final Provider<NotificationUtils> notificationUtilsProvider;
	private final Provider<PreferenceUtils> preferenceUtilsProvider;
	private final Provider<UserRepository> userRepositoryProvider;
	private final Provider<PassengerStorage> passengerStorageProvider;
	private final Provider<HitchDriverCashOutContact.Presenter> presenterProvider;
	/**
	 * These asserts only run with JVM assertions on; otherwise a null provider is accepted here
	 * and fails only when injection reaches it.
	 */
	public HitchDriverCashOutActivity_MembersInjector(Provider<NotificationUtils> mNotificationUtilsProvider,Provider<PreferenceUtils> mPreferenceUtilsProvider,Provider<UserRepository> mUserRepositoryProvider,Provider<PassengerStorage> mPassengerStorageProvider,Provider<HitchDriverCashOutContact.Presenter> mPresenterProvider){assert (mNotificationUtilsProvider!=null);this.notificationUtilsProvider=mNotificationUtilsProvider;assert (mPreferenceUtilsProvider!=null);this.preferenceUtilsProvider=mPreferenceUtilsProvider;assert (mUserRepositoryProvider!=null);this.userRepositoryProvider=mUserRepositoryProvider;assert (mPassengerStorageProvider!=null);this.passengerStorageProvider=mPassengerStorageProvider;assert (mPresenterProvider!=null);this.presenterProvider=mPresenterProvider;}public static MembersInjector<HitchDriverCashOutActivity> create(Provider<NotificationUtils> mNotificationUtilsProvider,Provider<PreferenceUtils> mPreferenceUtilsProvider,Provider<UserRepository> mUserRepositoryProvider,Provider<PassengerStorage> mPassengerStorageProvider,Provider<HitchDriverCashOutContact.Presenter> mPresenterProvider){return new HitchDriverCashOutActivity_MembersInjector(mNotificationUtilsProvider,mPreferenceUtilsProvider,mUserRepositoryProvider,mPassengerStorageProvider,mPresenterProvider);}
//Injects members into an already-constructed instance.

	public void injectActivity(HitchDriverCashOutActivity instance){if(instance==null){throw new NullPointerException("Cannot inject members into a null reference");}ATrackedActivity_MembersInjector.injectNotificationUtils(instance,this.notificationUtilsProvider);ATrackedActivity_MembersInjector.injectPreferenceUtils(instance,this.preferenceUtilsProvider);ATrackedActivity_MembersInjector.injectUserRepository(instance,this.userRepositoryProvider);ATrackedActivity_MembersInjector.injectPassengerStorage(instance,this.passengerStorageProvider);instance.presenter=this.presenterProvider.get();}}
