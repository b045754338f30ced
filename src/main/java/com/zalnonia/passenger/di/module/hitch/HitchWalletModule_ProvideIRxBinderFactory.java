/*
 * Binds the IRxBinder held by HitchWalletModule as a Dagger Factory. It fetches the binder from
 * the module on every get() and refuses null.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchWalletModule_ProvideIRxBinderFactory implements Factory<IRxBinder> {
  private final HitchWalletModule module;

  public HitchWalletModule_ProvideIRxBinderFactory(HitchWalletModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public IRxBinder get() {  
    // If the module was constructed with a null binder, this throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.getRxBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRxBinder> create(HitchWalletModule module) {  
    return new HitchWalletModule_ProvideIRxBinderFactory(module);
  }
}
