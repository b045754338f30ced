/*
 * Provides the Rx binder stored in HitchLicenseModule, returning the module's single stored
 * instance on every get().
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchLicenseModule_ProvideRxBinderFactory implements Factory<IRxBinder>{
  private final HitchLicenseModule module;

  public HitchLicenseModule_ProvideRxBinderFactory(HitchLicenseModule module) {
    assert(module != null);
    this.module = module;
  }

  @Override
  public IRxBinder get() {
    // A null binder from the module's constructor becomes a NullPointerException here instead of a
    // null injection.
    return Preconditions.checkNotNull(module.getRxBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRxBinder> create(HitchLicenseModule module) {
    return new HitchLicenseModule_ProvideRxBinderFactory(module);
  }


}
