/*
 * Exposes HitchBindBankCardModule's view as a Dagger Factory. get() returns the same view
 * reference the module stored, on every call.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.cashless.bank.HitchBindBankCardContact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchBindBankCardModule_ProvideViewFactory
    implements Factory<HitchBindBankCardContact.View> {
  private final HitchBindBankCardModule module;

  public HitchBindBankCardModule_ProvideViewFactory(HitchBindBankCardModule module) {
    // Asserts only run with assertions enabled; otherwise a null module fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public HitchBindBankCardContact.View get() {
    // A null view throws NullPointerException here rather than reaching the injection target.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HitchBindBankCardContact.View> create(HitchBindBankCardModule module) {
    return new HitchBindBankCardModule_ProvideViewFactory(module);
  }
}
