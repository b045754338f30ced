/*
 * Turns the IRxBinder held by HistoryActivityModule into a Dagger Factory. get() returns the
 * binder the module was built with, the same reference on every call.
 */
package com.zalnonia.passenger.di.module.history;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryActivityModule_ProvideRxBinderFactory implements Factory<IRxBinder> {
  private final HistoryActivityModule module;

  public HistoryActivityModule_ProvideRxBinderFactory(HistoryActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IRxBinder get() {
    // A module built with a null binder makes every call throw NullPointerException here rather
    // than hand out null.
    return Preconditions.checkNotNull(
        module.getRxBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRxBinder> create(HistoryActivityModule module) {
    return new HistoryActivityModule_ProvideRxBinderFactory(module);
  }
}
