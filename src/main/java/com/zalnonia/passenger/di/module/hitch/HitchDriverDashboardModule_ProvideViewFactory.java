/*
 * Exposes HitchDriverDashboardModule's view as a Dagger Factory. Each get() returns the view the
 * module was built with, unchanged and the same reference on every call.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.dashboard.HitchDriverDashboardContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchDriverDashboardModule_ProvideViewFactory
    implements Factory<HitchDriverDashboardContract.View> {
  private final HitchDriverDashboardModule module;

  public HitchDriverDashboardModule_ProvideViewFactory(HitchDriverDashboardModule module) {
    // Asserts run only with assertions enabled; otherwise a null module surfaces as
    // NullPointerException at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public HitchDriverDashboardContract.View get() {
    // A null view in the module throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HitchDriverDashboardContract.View> create(
      HitchDriverDashboardModule module) {
    return new HitchDriverDashboardModule_ProvideViewFactory(module);
  }
}
