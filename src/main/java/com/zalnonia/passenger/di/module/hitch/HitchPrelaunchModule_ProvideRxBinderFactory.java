/*
 * Provides the Rx binder stored in HitchPrelaunchModule; each get() returns the same instance.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchPrelaunchModule_ProvideRxBinderFactory implements Factory<IRxBinder> {
  private final HitchPrelaunchModule module;

  public HitchPrelaunchModule_ProvideRxBinderFactory(HitchPrelaunchModule module) {
    assert(module != null);
    this.module = module;
  }

  @Override
  public IRxBinder get() {
    // A null binder given to the module's constructor fails here with NullPointerException and
    // this message instead of being injected.
    return Preconditions.checkNotNull(module.getRxBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRxBinder> create(HitchPrelaunchModule module) {
    return new HitchPrelaunchModule_ProvideRxBinderFactory(module);
  }

}
