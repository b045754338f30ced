/*
 * Exposes HitchCashOutModule's view as a Dagger Factory. Every get() returns the view the module
 * was constructed with; nothing is created here.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.cashless.cashout.HitchDriverCashOutContact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchCashOutModule_ProvideViewFactory
    implements Factory<HitchDriverCashOutContact.View> {
  private final HitchCashOutModule module;

  public HitchCashOutModule_ProvideViewFactory(HitchCashOutModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HitchDriverCashOutContact.View get() {
    // Throws NullPointerException with this message when the module holds a null view.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HitchDriverCashOutContact.View> create(HitchCashOutModule module) {
    return new HitchCashOutModule_ProvideViewFactory(module);
  }
}
