/*
 * Exposes HitchBidModule's view as a Dagger Factory. Each get() returns the reference passed to
 * the module's constructor, without copying or caching it here.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.bid.HitchBidContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchBidModule_ProvideViewFactory implements Factory<HitchBidContract.View> {
  private final HitchBidModule module;

  public HitchBidModule_ProvideViewFactory(HitchBidModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HitchBidContract.View get() {
    // A module constructed with a null view makes this throw NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HitchBidContract.View> create(HitchBidModule module) {
    return new HitchBidModule_ProvideViewFactory(module);
  }
}
