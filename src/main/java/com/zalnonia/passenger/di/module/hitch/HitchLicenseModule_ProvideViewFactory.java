/*
 * Provides the license view from HitchLicenseModule to Dagger; create wraps a module in a new
 * factory, and get() hands back the module's stored view each time.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.register.license.HitchLicenseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchLicenseModule_ProvideViewFactory implements Factory<HitchLicenseContract.View>{
  private final HitchLicenseModule module;

  public HitchLicenseModule_ProvideViewFactory(HitchLicenseModule module) {
    // Skipped unless assertions are enabled.
    assert (module != null);
    this.module = module;
  }

  @Override
  public HitchLicenseContract.View get() {
    // A null view fails fast with NullPointerException.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HitchLicenseContract.View> create(HitchLicenseModule module) {
    return new HitchLicenseModule_ProvideViewFactory(module);
  }


}
