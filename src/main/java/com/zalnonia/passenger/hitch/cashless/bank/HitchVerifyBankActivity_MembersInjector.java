/*
 * Fills the injectable fields of a HitchVerifyBankActivity after the activity already exists. The
 * four dependencies the activity inherits go through the static helpers of
 * ATrackedActivity_MembersInjector, and the presenter field is set straight from its own provider.
 * The untyped injectMembers casts its argument and hands it to injectActivity, and create is a
 * static shortcut for the constructor. The five providers are kept for the injector's lifetime,
 * and presenterProvider.get() is called again on every injection rather than cached here.
 */
package com.zalnonia.passenger.hitch.cashless.bank;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HitchVerifyBankActivity_MembersInjector implements MembersInjector {

	@Override
	public void injectMembers(Object instance){
		// The cast throws ClassCastException for any object that is not a HitchVerifyBankActivity,
		// before any field is set.
		injectActivity((HitchVerifyBankActivity) instance);
	}





	/**
	 * Providers, not resolved values, are stored, so each dependency is looked up only when an
	 * activity is actually injected.
	 */
	private final Provider<NotificationUtils> notificationUtilsProvider;
	private final Provider<PreferenceUtils> preferenceUtilsProvider;
	private final Provider<UserRepository> userRepositoryProvider;
	private final Provider<PassengerStorage> passengerStorageProvider;
	private final Provider<HitchVerifyBankContact.Presenter> presenterProvider;
	/**
	 * The asserts only run when JVM assertions are enabled; with them off, a null provider is
	 * stored and nothing fails until injectActivity reaches it.
	 */
	public HitchVerifyBankActivity_MembersInjector(Provider<NotificationUtils> mNotificationUtilsProvider,Provider<PreferenceUtils> mPreferenceUtilsProvider,Provider<UserRepository> mUserRepositoryProvider,Provider<PassengerStorage> mPassengerStorageProvider,Provider<HitchVerifyBankContact.Presenter> mPresenterProvider){assert (mNotificationUtilsProvider!=null);this.notificationUtilsProvider=mNotificationUtilsProvider;assert (mPreferenceUtilsProvider!=null);this.preferenceUtilsProvider=mPreferenceUtilsProvider;assert (mUserRepositoryProvider!=null);this.userRepositoryProvider=mUserRepositoryProvider;assert (mPassengerStorageProvider!=null);this.passengerStorageProvider=mPassengerStorageProvider;assert (mPresenterProvider!=null);this.presenterProvider=mPresenterProvider;}public static MembersInjector<HitchVerifyBankActivity> create(Provider<NotificationUtils> mNotificationUtilsProvider,Provider<PreferenceUtils> mPreferenceUtilsProvider,Provider<UserRepository> mUserRepositoryProvider,Provider<PassengerStorage> mPassengerStorageProvider,Provider<HitchVerifyBankContact.Presenter> mPresenterProvider){return new HitchVerifyBankActivity_MembersInjector(mNotificationUtilsProvider,mPreferenceUtilsProvider,mUserRepositoryProvider,mPassengerStorageProvider,mPresenterProvider);}
//Injects members into an already-constructed instance.

	public void injectActivity(HitchVerifyBankActivity instance){
		// A null instance is rejected before any provider is touched, and the inherited fields are
		// filled before the presenter, so nothing is half-injected on that path.
		if(instance==null){throw new NullPointerException("Cannot inject members into a null reference");}ATrackedActivity_MembersInjector.injectNotificationUtils(instance,this.notificationUtilsProvider);ATrackedActivity_MembersInjector.injectPreferenceUtils(instance,this.preferenceUtilsProvider);ATrackedActivity_MembersInjector.injectUserRepository(instance,this.userRepositoryProvider);ATrackedActivity_MembersInjector.injectPassengerStorage(instance,this.passengerStorageProvider);instance.presenter=this.presenterProvider.get();}}
