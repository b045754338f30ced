/*
 * Supplies the promo dialog fragment as an IRxBinder through a Dagger Factory; provideRxBinder,
 * which get calls, reads the module's fragment on each call.
 */
package com.zalnonia.passenger.di.module.grabfood;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GfPromoDialogModule_ProvideRxBinderFactory implements Factory {
  private final GfPromoDialogModule module;

  public GfPromoDialogModule_ProvideRxBinderFactory(GfPromoDialogModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {  
    return provideRxBinder();
  }

  public static Factory<IRxBinder> create(GfPromoDialogModule module) {  
    return new GfPromoDialogModule_ProvideRxBinderFactory(module);
  }

  /**
   * Throws NullPointerException with the message below when the module's fragment is null.
   */
  public IRxBinder provideRxBinder() {  
    return Preconditions.checkNotNull(
            module.getRxBinder(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
