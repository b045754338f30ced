/*
 * Creates a new PoiPresenter on every get() call, asking each of the five providers for its value
 * at that moment and passing them in constructor order. The asserts check only that the providers
 * themselves are non-null, and run only when Java assertions are enabled.
 */
package com.zalnonia.passenger.richpoi;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PoiPresenter_Factory implements Factory<PoiPresenter> {
  private final Provider<PoiContract.View> viewProvider;

  private final Provider<IRxBinder> iRxBinderProvider;

  private final Provider<PoiContract.Repository> repositoryProvider;

  private final Provider<String> searchTypeProvider;

  private final Provider<Boolean> fromHitchRouteProvider;

  public PoiPresenter_Factory(
      Provider<PoiContract.View> viewProvider,
      Provider<IRxBinder> iRxBinderProvider,
      Provider<PoiContract.Repository> repositoryProvider,
      Provider<String> searchTypeProvider,
      Provider<Boolean> fromHitchRouteProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert iRxBinderProvider != null;
    this.iRxBinderProvider = iRxBinderProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert searchTypeProvider != null;
    this.searchTypeProvider = searchTypeProvider;
    assert fromHitchRouteProvider != null;
    this.fromHitchRouteProvider = fromHitchRouteProvider;
  }

  @Override
  public PoiPresenter get() {
    // fromHitchRouteProvider yields a Boolean that is unboxed into the constructor's boolean
    // parameter, so a null value would throw NullPointerException here.
    return new PoiPresenter(
        viewProvider.get(),
        iRxBinderProvider.get(),
        repositoryProvider.get(),
        searchTypeProvider.get(),
        fromHitchRouteProvider.get());
  }

  /**
   * Static shorthand for the constructor that returns the factory under its Factory interface.
   */
  public static Factory<PoiPresenter> create(
      Provider<PoiContract.View> viewProvider,
      Provider<IRxBinder> iRxBinderProvider,
      Provider<PoiContract.Repository> repositoryProvider,
      Provider<String> searchTypeProvider,
      Provider<Boolean> fromHitchRouteProvider) {
    return new PoiPresenter_Factory(
        viewProvider,
        iRxBinderProvider,
        repositoryProvider,
        searchTypeProvider,
        fromHitchRouteProvider);
  }
}
