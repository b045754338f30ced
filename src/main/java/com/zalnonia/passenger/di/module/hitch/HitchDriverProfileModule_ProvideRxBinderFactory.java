/*
 * Hands the driver-profile module's Rx binder to Dagger, reading it from the module on each get()
 * and turning a null result into a NullPointerException instead of injecting null.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchDriverProfileModule_ProvideRxBinderFactory implements Factory<IRxBinder> {
  private final HitchDriverProfileModule module;

  public HitchDriverProfileModule_ProvideRxBinderFactory(HitchDriverProfileModule module) {
    // The assert runs only when assertions are enabled.
    assert (module != null);
    this.module = module;
  }

  @Override
  public IRxBinder get() {
    return Preconditions.checkNotNull(module.getRxBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRxBinder> create(HitchDriverProfileModule module) {
    return new HitchDriverProfileModule_ProvideRxBinderFactory(module);
  }

}
