/*
 * Exposes TopUpModule.isAutoOptIn as a Factory of Boolean, so the flag can be injected like any
 * other dependency.
 */
package com.zalnonia.passenger.di.module.grabpay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopUpModule_ProvideIsAutoOptInFactory implements Factory<Boolean> {
  private final TopUpModule module;

  public TopUpModule_ProvideIsAutoOptInFactory(TopUpModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {  
    // The primitive result is autoboxed to Boolean, and each get() re-reads the flag through the
    // module.
    return Preconditions.checkNotNull(
        module.isAutoOptIn(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(TopUpModule module) {  
    return new TopUpModule_ProvideIsAutoOptInFactory(module);
  }
}
