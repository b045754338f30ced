/*
 * Dagger factory for HitchChooseDriverPresenter. Each get builds a new presenter from the view,
 * cache repository and Rx binder providers, runs the members injector on it and returns it. create
 * is the static entry point that wraps the four arguments into a factory.
 */
package com.zalnonia.passenger.hitch.dashboard.choosedriver;

import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HitchChooseDriverPresenter_Factory implements Factory<HitchChooseDriverPresenter> {
  private final MembersInjector<HitchChooseDriverPresenter> membersInjector;
  private final Provider<HitchChooseDriverContract.View> viewProvider;
  private final Provider<GrabHitchCacheRepository> cacheRepositoryProvider;
  private final Provider<IRxBinder> rxBinderProvider;

  /**
   * Each argument is asserted non-null, but these checks only run when JVM assertions are enabled.
   */
  public HitchChooseDriverPresenter_Factory(
      MembersInjector<HitchChooseDriverPresenter> membersInjector,
      Provider<HitchChooseDriverContract.View> viewProvider,
      Provider<GrabHitchCacheRepository> cacheRepositoryProvider,
      Provider<IRxBinder> rxBinderProvider) {  assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert cacheRepositoryProvider != null;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
  }

  @Override
  public HitchChooseDriverPresenter get() {  
    // Nothing is cached: every call builds a new presenter and pulls a value from each provider,
    // so any sharing depends on the providers passed in.
    return MembersInjectors.injectMembers(membersInjector, new HitchChooseDriverPresenter(viewProvider.get(), cacheRepositoryProvider.get(), rxBinderProvider.get()));
  }

  public static Factory<HitchChooseDriverPresenter> create(
      MembersInjector<HitchChooseDriverPresenter> membersInjector,
      Provider<HitchChooseDriverContract.View> viewProvider,
      Provider<GrabHitchCacheRepository> cacheRepositoryProvider,
      Provider<IRxBinder> rxBinderProvider) {  
      return new HitchChooseDriverPresenter_Factory(membersInjector, viewProvider, cacheRepositoryProvider, rxBinderProvider);
  }

}
