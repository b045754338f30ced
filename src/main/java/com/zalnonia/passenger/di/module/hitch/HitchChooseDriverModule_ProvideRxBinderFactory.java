/*
 * Exposes HitchChooseDriverModule's IRxBinder as a Dagger Factory; every get() returns the binder
 * the module was constructed with.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchChooseDriverModule_ProvideRxBinderFactory implements Factory<IRxBinder> {
  private final HitchChooseDriverModule module;

  public HitchChooseDriverModule_ProvideRxBinderFactory(HitchChooseDriverModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IRxBinder get() {
    // checkNotNull makes a null binder fail here with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.getRxBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRxBinder> create(HitchChooseDriverModule module) {
    return new HitchChooseDriverModule_ProvideRxBinderFactory(module);
  }
}
