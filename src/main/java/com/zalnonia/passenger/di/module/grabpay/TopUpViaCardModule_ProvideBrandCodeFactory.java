/*
 * Returns TopUpViaCardModule's brand code string on each get() and rejects null.
 */
package com.zalnonia.passenger.di.module.grabpay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TopUpViaCardModule_ProvideBrandCodeFactory implements Factory<String> {
  private final TopUpViaCardModule module;

  public TopUpViaCardModule_ProvideBrandCodeFactory(TopUpViaCardModule module) {
    // This check runs only when assertions are enabled; otherwise a null module fails in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {  
    // A null brand code given to the module throws NullPointerException here, before any consumer
    // sees it.
    return Preconditions.checkNotNull(
        module.provideBrandCode(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(TopUpViaCardModule module) {  
    return new TopUpViaCardModule_ProvideBrandCodeFactory(module);
  }
}
