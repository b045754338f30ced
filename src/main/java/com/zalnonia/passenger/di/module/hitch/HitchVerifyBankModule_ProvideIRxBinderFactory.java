/*
 * Turns the IRxBinder stored in HitchVerifyBankModule into a Dagger Factory binding. The binder is
 * read from the module on each get().
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchVerifyBankModule_ProvideIRxBinderFactory implements Factory<IRxBinder> {
  private final HitchVerifyBankModule module;

  public HitchVerifyBankModule_ProvideIRxBinderFactory(HitchVerifyBankModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public IRxBinder get() {  
    // If the module holds a null binder, this throws NullPointerException with the message below
    // instead of injecting null.
    return Preconditions.checkNotNull(
        module.getRxBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRxBinder> create(HitchVerifyBankModule module) {  
    return new HitchVerifyBankModule_ProvideIRxBinderFactory(module);
  }
}
