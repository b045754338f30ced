/*
 * Builds wallet presenters for dependency injection. Each get call takes one value from each of
 * the five providers and constructs a new presenter with them in constructor order. It then passes
 * the presenter through the members injector before returning it. The providers are stored at
 * construction and not resolved until get is called. create is a static alternative to the
 * constructor.
 */
package com.zalnonia.passenger.hitch.cashless.wallet;

import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchUserRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HitchDriverWalletPresenter_Factory implements Factory<HitchDriverWalletPresenter> {
  /**
   * Applied to each new presenter after construction, for any members it injects beyond the
   * constructor arguments.
   */
  private final MembersInjector<HitchDriverWalletPresenter> membersInjector;

  private final Provider<HitchDriverWalletContact.View> viewProvider;

  /**
   * Supplies the user repository argument of the constructor.
   */
  private final Provider<GrabHitchUserRepository> repositoryProvider;

  private final Provider<GrabHitchCacheRepository> cacheRepositoryProvider;

  private final Provider<HitchDriverProfileStorage> profileStorageProvider;

  private final Provider<IRxBinder> rxBinderProvider;

  public HitchDriverWalletPresenter_Factory(
      MembersInjector<HitchDriverWalletPresenter> membersInjector, 
      Provider<HitchDriverWalletContact.View> viewProvider, 
      Provider<GrabHitchUserRepository> repositoryProvider, 
      Provider<GrabHitchCacheRepository> cacheRepositoryProvider, 
      Provider<HitchDriverProfileStorage> profileStorageProvider, 
      Provider<IRxBinder> rxBinderProvider) {  
    // These checks run only when assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert cacheRepositoryProvider != null;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    assert profileStorageProvider != null;
    this.profileStorageProvider = profileStorageProvider;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
  }

  @Override
  public HitchDriverWalletPresenter get() {
    // A fresh presenter is built on every call, so callers that want one shared instance must hold
    // on to it. MembersInjectors.injectMembers applies the injector and returns that same
    // instance.
    return MembersInjectors.injectMembers(membersInjector, new HitchDriverWalletPresenter(viewProvider.get(), repositoryProvider.get(), cacheRepositoryProvider.get(), profileStorageProvider.get(), rxBinderProvider.get()));
  }

  public static Factory<HitchDriverWalletPresenter> create(
      MembersInjector<HitchDriverWalletPresenter> membersInjector, 
      Provider<HitchDriverWalletContact.View> viewProvider, 
      Provider<GrabHitchUserRepository> repositoryProvider, 
      Provider<GrabHitchCacheRepository> cacheRepositoryProvider, 
      Provider<HitchDriverProfileStorage> profileStorageProvider, 
      Provider<IRxBinder> rxBinderProvider) {
    return new HitchDriverWalletPresenter_Factory(membersInjector, viewProvider, repositoryProvider, cacheRepositoryProvider, profileStorageProvider, rxBinderProvider);
  }
}
