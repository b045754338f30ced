/*
 * Provides the prelaunch view from HitchPrelaunchModule to Dagger; create wraps a module in a new
 * factory, and each get() returns the module's stored view.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.prelaunch.HitchPrelaunchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchPrelaunchModule_ProvideViewFactory implements Factory<HitchPrelaunchContract.View> {
  private final HitchPrelaunchModule module;

  public HitchPrelaunchModule_ProvideViewFactory(HitchPrelaunchModule module) {
    assert (module != null);
    this.module = module;
  }

  @Override
  public HitchPrelaunchContract.View get() {
    // Throws NullPointerException if the module was constructed with a null view.
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HitchPrelaunchContract.View> create(HitchPrelaunchModule module) {
    return new HitchPrelaunchModule_ProvideViewFactory(module);
  }

}
