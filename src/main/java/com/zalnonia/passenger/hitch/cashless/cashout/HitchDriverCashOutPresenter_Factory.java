/*
 * Dagger factory that builds the cash-out presenter on demand. Each get call pulls one instance
 * from every provider and passes them to the presenter constructor. It then runs the members
 * injector on the new object before returning it. Providers are stored rather than values, so each
 * presenter receives whatever the providers yield at the time of that call. The static create
 * method builds the same factory as the constructor.
 */
package com.zalnonia.passenger.hitch.cashless.cashout;

import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchUserRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HitchDriverCashOutPresenter_Factory implements Factory<HitchDriverCashOutPresenter> {
  /**
   * Applied after construction to inject any fields or methods the presenter declares, while the
   * constructor arguments come from the five providers below.
   */
  private final MembersInjector<HitchDriverCashOutPresenter> hitchDriverCashOutPresenterMembersInjector;

  private final Provider<HitchDriverCashOutContact.View> viewProvider;

  private final Provider<GrabHitchUserRepository> userRepositoryProvider;

  private final Provider<GrabHitchCacheRepository> cacheRepositoryProvider;

  private final Provider<HitchDriverProfileStorage> profileStorageProvider;

  private final Provider<IRxBinder> rxBinderProvider;

  public HitchDriverCashOutPresenter_Factory(
      MembersInjector<HitchDriverCashOutPresenter> hitchDriverCashOutPresenterMembersInjector,
      Provider<HitchDriverCashOutContact.View> viewProvider,
      Provider<GrabHitchUserRepository> userRepositoryProvider,
      Provider<GrabHitchCacheRepository> cacheRepositoryProvider,
      Provider<HitchDriverProfileStorage> profileStorageProvider,
      Provider<IRxBinder> rxBinderProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails only when get calls it.
    assert hitchDriverCashOutPresenterMembersInjector != null;
    this.hitchDriverCashOutPresenterMembersInjector = hitchDriverCashOutPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert cacheRepositoryProvider != null;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    assert profileStorageProvider != null;
    this.profileStorageProvider = profileStorageProvider;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
  }

  @Override
  public HitchDriverCashOutPresenter get() {
    // Provider order must match the presenter constructor: view, user repository, cache
    // repository, profile storage, then the rx binder.
    return MembersInjectors.injectMembers(
        hitchDriverCashOutPresenterMembersInjector,
        new HitchDriverCashOutPresenter(
            viewProvider.get(),
            userRepositoryProvider.get(),
            cacheRepositoryProvider.get(),
            profileStorageProvider.get(),
            rxBinderProvider.get()));
  }

  /**
   * Static entry point that returns the factory through the Factory interface, taking the same
   * arguments as the constructor.
   */
  public static Factory<HitchDriverCashOutPresenter> create(
      MembersInjector<HitchDriverCashOutPresenter> hitchDriverCashOutPresenterMembersInjector,
      Provider<HitchDriverCashOutContact.View> viewProvider,
      Provider<GrabHitchUserRepository> userRepositoryProvider,
      Provider<GrabHitchCacheRepository> cacheRepositoryProvider,
      Provider<HitchDriverProfileStorage> profileStorageProvider,
      Provider<IRxBinder> rxBinderProvider) {
    return new HitchDriverCashOutPresenter_Factory(
        hitchDriverCashOutPresenterMembersInjector,
        viewProvider,
        userRepositoryProvider,
        cacheRepositoryProvider,
        profileStorageProvider,
        rxBinderProvider);
  }
}
