/*
 * Supplies the driver-profile view to a Dagger graph by asking the module for it on every get()
 * call and rejecting null. The static create method is how a component builds this factory for one
 * module.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.profile.driverprofile.HitchDriverProfileContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchDriverProfileModule_ProvideHitchDriverProfileViewFactory implements Factory<HitchDriverProfileContract.View> {
  private final HitchDriverProfileModule module;

  public HitchDriverProfileModule_ProvideHitchDriverProfileViewFactory(HitchDriverProfileModule module) {
    assert (module != null);
    this.module = module;
  }

  @Override
  public HitchDriverProfileContract.View get() {
    // Throws NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HitchDriverProfileContract.View> create(HitchDriverProfileModule module) {
    return new HitchDriverProfileModule_ProvideHitchDriverProfileViewFactory(module);
  }
}
