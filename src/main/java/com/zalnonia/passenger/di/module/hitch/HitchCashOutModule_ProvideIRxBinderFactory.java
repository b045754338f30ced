/*
 * Exposes HitchCashOutModule's IRxBinder as a Dagger Factory; get() returns the binder given to
 * the module, the same reference each call.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchCashOutModule_ProvideIRxBinderFactory implements Factory<IRxBinder> {
  private final HitchCashOutModule module;

  public HitchCashOutModule_ProvideIRxBinderFactory(HitchCashOutModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IRxBinder get() {
    // A null binder in the module throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.getRxBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRxBinder> create(HitchCashOutModule module) {
    return new HitchCashOutModule_ProvideIRxBinderFactory(module);
  }
}
