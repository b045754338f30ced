/*
 * Supplies a Gson by calling provideGson on the stored RetrofitModule each time get() runs,
 * throwing a NullPointerException if that returns null. The module is its only input.
 */
package com.solrazo.passenger.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitModule_ProvideGsonFactory implements Factory<Gson> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideGsonFactory(RetrofitModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(RetrofitModule module) {
    return new RetrofitModule_ProvideGsonFactory(module);
  }
}
