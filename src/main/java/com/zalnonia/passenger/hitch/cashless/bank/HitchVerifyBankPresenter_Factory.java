/*
 * Builds HitchVerifyBankPresenter objects for Dagger. get() and getPresenter pull one value from
 * each of six providers, pass them to the presenter's constructor, then let the members injector
 * fill any injectable fields of the new object before it is returned. Nothing is cached, so each
 * call yields a separate presenter built from fresh provider lookups. create is a static shortcut
 * for the constructor.
 */
package com.zalnonia.passenger.hitch.cashless.bank;

import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.zalnonia.passenger.repository.hitch.GrabHitchAuthRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchUserRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HitchVerifyBankPresenter_Factory implements Factory {
	/**
	 * Runs after construction, so field injection can never see a presenter whose constructor
	 * arguments are unset.
	 */
	private final MembersInjector<HitchVerifyBankPresenter> membersInjector;

	private final Provider<HitchVerifyBankContact.View> viewProvider;

	/**
	 * Supplies the auth repository, which the presenter uses to verify the bank account.
	 */
	private final Provider<GrabHitchAuthRepository> repositoryProvider;

	private final Provider<GrabHitchUserRepository> userRepositoryProvider;

	private final Provider<GrabHitchCacheRepository> cacheRepositoryProvider;

	private final Provider<HitchDriverProfileStorage> driverProfileStorageProvider;

	private final Provider<IRxBinder> rxBinderProvider;

	@Override
	public Object get(){
		// The untyped entry point simply returns the typed presenter, so both paths build in the
		// same way.
		return getPresenter();
	}





	/**
	 * As in the other generated classes, these asserts only fire with JVM assertions enabled;
	 * otherwise a null provider surfaces on the first getPresenter call.
	 */
	public HitchVerifyBankPresenter_Factory(MembersInjector<HitchVerifyBankPresenter> membersInjector,Provider<HitchVerifyBankContact.View> viewProvider,Provider<GrabHitchAuthRepository> repositoryProvider,Provider<GrabHitchUserRepository> userRepositoryProvider,Provider<GrabHitchCacheRepository> cacheRepositoryProvider,Provider<HitchDriverProfileStorage> driverProfileStorageProvider,Provider<IRxBinder> rxBinderProvider){assert (membersInjector!=null);this.membersInjector=membersInjector;assert (viewProvider!=null);this.viewProvider=viewProvider;assert (repositoryProvider!=null);this.repositoryProvider=repositoryProvider;assert (userRepositoryProvider!=null);this.userRepositoryProvider=userRepositoryProvider;assert (cacheRepositoryProvider!=null);this.cacheRepositoryProvider=cacheRepositoryProvider;assert (driverProfileStorageProvider!=null);this.driverProfileStorageProvider=driverProfileStorageProvider;assert (rxBinderProvider!=null);this.rxBinderProvider=rxBinderProvider;}
	public HitchVerifyBankPresenter getPresenter(){
		// The argument order follows the presenter's constructor, with the cache repository before
		// the profile storage; the types all differ, so a swap would not compile.
		HitchVerifyBankPresenter hitchVerifyBankPresenter=new HitchVerifyBankPresenter(viewProvider.get(),repositoryProvider.get(),userRepositoryProvider.get(),cacheRepositoryProvider.get(),driverProfileStorageProvider.get(),rxBinderProvider.get());
		// The helper hands back the same instance it received once injection is done, which is
		// what getPresenter returns.
		return MembersInjectors.injectMembers(membersInjector,hitchVerifyBankPresenter);
	}
	public static Factory<HitchVerifyBankPresenter> create(MembersInjector<HitchVerifyBankPresenter> membersInjector,Provider<HitchVerifyBankContact.View> viewProvider,Provider<GrabHitchAuthRepository> repositoryProvider,Provider<GrabHitchUserRepository> userRepositoryProvider,Provider<GrabHitchCacheRepository> cacheRepositoryProvider,Provider<HitchDriverProfileStorage> driverProfileStorageProvider,Provider<IRxBinder> rxBinderProvider){return new HitchVerifyBankPresenter_Factory(membersInjector,viewProvider,repositoryProvider,userRepositoryProvider,cacheRepositoryProvider,driverProfileStorageProvider,rxBinderProvider);}
}
