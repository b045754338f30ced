/*
 * Supplies the Rx binder stored in a PartnerOutletsLocationModule: each get() calls the module's
 * package-private getter with no caching and passes the result through Preconditions.checkNotNull,
 * so a null binder ends in NullPointerException.
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PartnerOutletsLocationModule_ProvidesRxBinderFactory implements Factory<IRxBinder> {
  private final PartnerOutletsLocationModule module;

  public PartnerOutletsLocationModule_ProvidesRxBinderFactory(PartnerOutletsLocationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IRxBinder get() {  
    return Preconditions.checkNotNull(
        module.getRxBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRxBinder> create(PartnerOutletsLocationModule module) {  
    return new PartnerOutletsLocationModule_ProvidesRxBinderFactory(module);
  }
}
