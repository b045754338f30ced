/*
 * Exposes HitchDriverEditVehicleModule's IRxBinder as a Dagger Factory; every get() returns the
 * binder the module was built with, never a new one.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchDriverEditVehicleModule_ProvideRxBinderFactory
    implements Factory<IRxBinder> {
  private final HitchDriverEditVehicleModule module;

  public HitchDriverEditVehicleModule_ProvideRxBinderFactory(HitchDriverEditVehicleModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IRxBinder get() {
    // If the module holds a null binder, this throws NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.getRxBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRxBinder> create(HitchDriverEditVehicleModule module) {
    return new HitchDriverEditVehicleModule_ProvideRxBinderFactory(module);
  }
}
