/*
 * Exposes the choose-driver view stored in HitchChooseDriverModule as a Dagger Factory. get()
 * reads the module's package-private getter each time and returns that same reference, so the view
 * must be given to the module's constructor before any get().
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.dashboard.choosedriver.HitchChooseDriverContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchChooseDriverModule_ProvideHitchChooseDriverViewFactory
    implements Factory<HitchChooseDriverContract.View> {
  private final HitchChooseDriverModule module;

  public HitchChooseDriverModule_ProvideHitchChooseDriverViewFactory(
      HitchChooseDriverModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HitchChooseDriverContract.View get() {
    // A module built with a null view makes this throw NullPointerException.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HitchChooseDriverContract.View> create(HitchChooseDriverModule module) {
    return new HitchChooseDriverModule_ProvideHitchChooseDriverViewFactory(module);
  }
}
