/*
 * Builds a HitchBindBankCardPresenter each time get is called. It passes the view, cache
 * repository, profile storage and Rx binder from their providers to the constructor, then runs the
 * members injector over the new instance before returning it. create and the constructor only
 * store the providers, so no dependency is resolved until get runs.
 */
package com.zalnonia.passenger.hitch.cashless.bank;

import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HitchBindBankCardPresenter_Factory implements Factory<HitchBindBankCardPresenter> {
  private final MembersInjector<HitchBindBankCardPresenter> presenterMembersInjector;

  private final Provider<HitchBindBankCardContact.View> viewProvider;

  private final Provider<GrabHitchCacheRepository> cacheRepositoryProvider;

  private final Provider<HitchDriverProfileStorage> profileStorageProvider;

  private final Provider<IRxBinder> rxBinderProvider;

  public HitchBindBankCardPresenter_Factory(
      MembersInjector<HitchBindBankCardPresenter> hitchBindBankCardPresenterMembersInjector, 
      Provider<HitchBindBankCardContact.View> viewProvider, 
      Provider<GrabHitchCacheRepository> grabHitchCacheRepositoryProvider, 
      Provider<HitchDriverProfileStorage> hitchDriverProfileStorageProvider, 
      Provider<IRxBinder> rxBinderProvider) {
    // The assertions take effect only when assertions are enabled, so a null provider can
    // otherwise surface later, inside get.
    assert hitchBindBankCardPresenterMembersInjector != null;
    this.presenterMembersInjector = hitchBindBankCardPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert grabHitchCacheRepositoryProvider != null;
    this.cacheRepositoryProvider = grabHitchCacheRepositoryProvider;
    assert hitchDriverProfileStorageProvider != null;
    this.profileStorageProvider = hitchDriverProfileStorageProvider;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
  }

  @Override
  public HitchBindBankCardPresenter get() {
    // MembersInjectors.injectMembers returns the same instance it was given, after the injector
    // has filled any injected fields, so the constructor arguments are set before field injection.
    return MembersInjectors
        .injectMembers(
            presenterMembersInjector,
            new HitchBindBankCardPresenter(
                viewProvider.get(),
                cacheRepositoryProvider.get(),
                profileStorageProvider.get(),
                rxBinderProvider.get()));
  }

  /**
   * Static entry point that only forwards to the constructor, so the argument order here must
   * match the constructor's.
   */
  public static Factory<HitchBindBankCardPresenter> create(
      MembersInjector<HitchBindBankCardPresenter> hitchBindBankCardPresenterMembersInjector, 
      Provider<HitchBindBankCardContact.View> viewProvider, 
      Provider<GrabHitchCacheRepository> grabHitchCacheRepositoryProvider, 
      Provider<HitchDriverProfileStorage> hitchDriverProfileStorageProvider, 
      Provider<IRxBinder> rxBinderProvider) {
    return new HitchBindBankCardPresenter_Factory(
        hitchBindBankCardPresenterMembersInjector,
        viewProvider,
        grabHitchCacheRepositoryProvider,
        hitchDriverProfileStorageProvider,
        rxBinderProvider);
  }
}
