/*
 * Hands out the RxJava2CallAdapterFactory that RetrofitModule builds, with no inputs besides the
 * module. Every get() calls the module again.
 */
package com.solrazo.passenger.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Supplies the call adapter factory tied to the Schedulers.io() scheduler through
 * module.provideRxJava2CallAdapterFactory().
 */
public final class RetrofitModule_ProvideRxJava2CallAdapterFactoryFactory implements Factory<RxJava2CallAdapterFactory> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideRxJava2CallAdapterFactoryFactory(RetrofitModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    // provideRxJava2CallAdapterFactory calls createWithScheduler each time, so two get() calls
    // yield two distinct adapter factories bound to the same io scheduler. A null result would
    // make checkNotNull throw.
    return Preconditions.checkNotNull(module.provideRxJava2CallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxJava2CallAdapterFactory> create(RetrofitModule module) {
    return new RetrofitModule_ProvideRxJava2CallAdapterFactoryFactory(module);
  }
}
