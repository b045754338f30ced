/*
 * Builds a HitchReferralCodePresenter from five constructor dependencies, each taken from its own
 * provider, and then passes the new instance through a members injector. Every get call creates a
 * fresh presenter and pulls each dependency from its provider at that moment, so nothing is cached
 * here. Whether dependencies are shared between presenters depends on the providers supplied. The
 * static create method is equivalent to calling the constructor. The null checks in the
 * constructor are assertions, so they run only when assertions are enabled.
 */
package com.zalnonia.passenger.hitch.register.referralcode;

import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.zalnonia.passenger.repository.hitch.GrabHitchAuthRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HitchReferralCodePresenter_Factory implements Factory<HitchReferralCodePresenter> {
  /**
   * Applied after construction, to any fields the presenter receives by injection rather than
   * through its constructor.
   */
  private final MembersInjector<HitchReferralCodePresenter> membersInjector;
  private final Provider<HitchReferralCodeContract.View> viewProvider;
  private final Provider<GrabHitchAuthRepository> authRepositoryProvider;
  private final Provider<GrabHitchCacheRepository> cacheRepositoryProvider;
  private final Provider<HitchDriverProfileStorage> profileStorageProvider;
  private final Provider<IRxBinder> rxBinderProvider;

  public HitchReferralCodePresenter_Factory(
      MembersInjector<HitchReferralCodePresenter> membersInjector,
      Provider<HitchReferralCodeContract.View> viewProvider,
      Provider<GrabHitchAuthRepository> authRepositoryProvider,
      Provider<GrabHitchCacheRepository> cacheRepositoryProvider,
      Provider<HitchDriverProfileStorage> profileStorageProvider,
      Provider<IRxBinder> rxBinderProvider) {
    // Each assert runs only with assertions enabled; otherwise a null provider fails later, inside
    // get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert authRepositoryProvider != null;
    this.authRepositoryProvider = authRepositoryProvider;
    assert cacheRepositoryProvider != null;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    assert profileStorageProvider != null;
    this.profileStorageProvider = profileStorageProvider;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
  }

  @Override
  public HitchReferralCodePresenter get() {
    // A new instance on every call.
    return createPresenter();
  }

  public HitchReferralCodePresenter createPresenter() {
    // The argument order must follow the presenter's constructor: view, auth repository, cache
    // repository, profile storage, then rx binder. The injector returns the same instance after
    // filling its members.
    return MembersInjectors.injectMembers(membersInjector, new HitchReferralCodePresenter(
        viewProvider.get(), 
        authRepositoryProvider.get(), 
        cacheRepositoryProvider.get(), 
        profileStorageProvider.get(), 
        rxBinderProvider.get()));
  }

  public static Factory<HitchReferralCodePresenter> create(
      MembersInjector<HitchReferralCodePresenter> membersInjector,
      Provider<HitchReferralCodeContract.View> viewProvider,
      Provider<GrabHitchAuthRepository> authRepositoryProvider,
      Provider<GrabHitchCacheRepository> cacheRepositoryProvider,
      Provider<HitchDriverProfileStorage> profileStorageProvider,
      Provider<IRxBinder> rxBinderProvider) {
    // Takes the same arguments, in the same order, as the constructor.
    return new HitchReferralCodePresenter_Factory(membersInjector, viewProvider, authRepositoryProvider, cacheRepositoryProvider, profileStorageProvider, rxBinderProvider);
  }
}
