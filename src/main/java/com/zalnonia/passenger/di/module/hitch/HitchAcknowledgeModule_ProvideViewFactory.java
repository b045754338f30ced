/*
 * Exposes HitchAcknowledgeModule's view as a Dagger Factory. get() returns the view the module was
 * constructed with, unchanged and the same reference each call.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.register.acknowledge.HitchAcknowledgeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchAcknowledgeModule_ProvideViewFactory
    implements Factory<HitchAcknowledgeContract.View> {
  private final HitchAcknowledgeModule module;

  public HitchAcknowledgeModule_ProvideViewFactory(HitchAcknowledgeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HitchAcknowledgeContract.View get() {
    // Reaches the package-private getter, which is why this class shares the module's package;
    // null throws NullPointerException.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HitchAcknowledgeContract.View> create(HitchAcknowledgeModule module) {
    return new HitchAcknowledgeModule_ProvideViewFactory(module);
  }
}
