/*
 * Creates a HitchHowItWorkPresenter from a view, cache repository and Rx binder, each taken from
 * its provider, then runs the members injector on the new object.
 */
package com.zalnonia.passenger.hitch.onthego;

import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HitchHowItWorkPresenter_Factory implements Factory<HitchHowItWorkPresenter> {
  private final MembersInjector<HitchHowItWorkPresenter> membersInjector;

  private final Provider<HitchHowItWorkContract.View> viewProvider;

  private final Provider<GrabHitchCacheRepository> cacheRepositoryProvider;

  private final Provider<IRxBinder> rxBinderProvider;

  public HitchHowItWorkPresenter_Factory(
      MembersInjector<HitchHowItWorkPresenter> hitchHowItWorkPresenterMembersInjector,
      Provider<HitchHowItWorkContract.View> viewProvider,
      Provider<GrabHitchCacheRepository> cacheRepositoryProvider,
      Provider<IRxBinder> rxBinderProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider fails later,
    // in get.
    assert hitchHowItWorkPresenterMembersInjector != null;
    this.membersInjector = hitchHowItWorkPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert cacheRepositoryProvider != null;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
  }

  @Override
  public HitchHowItWorkPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new HitchHowItWorkPresenter(
            viewProvider.get(), cacheRepositoryProvider.get(), rxBinderProvider.get()));
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static Factory<HitchHowItWorkPresenter> create(
      MembersInjector<HitchHowItWorkPresenter> hitchHowItWorkPresenterMembersInjector,
      Provider<HitchHowItWorkContract.View> viewProvider,
      Provider<GrabHitchCacheRepository> cacheRepositoryProvider,
      Provider<IRxBinder> rxBinderProvider) {
    return new HitchHowItWorkPresenter_Factory(
        hitchHowItWorkPresenterMembersInjector, viewProvider, cacheRepositoryProvider, rxBinderProvider);
  }
}
