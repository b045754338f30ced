/*
 * Exposes HitchDriverEditVehicleModule's view as a Dagger Factory. get() calls the module's
 * package-private getter each time and returns the same view reference, so the module must be
 * built with its view first.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.profile.editvehicle.HitchDriverEditVehicleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchDriverEditVehicleModule_ProvideViewFactory
    implements Factory<HitchDriverEditVehicleContract.View> {
  private final HitchDriverEditVehicleModule module;

  public HitchDriverEditVehicleModule_ProvideViewFactory(HitchDriverEditVehicleModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HitchDriverEditVehicleContract.View get() {
    // A null view in the module makes get() throw NullPointerException rather than inject null.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<HitchDriverEditVehicleContract.View> create(
      HitchDriverEditVehicleModule module) {
    return new HitchDriverEditVehicleModule_ProvideViewFactory(module);
  }
}
