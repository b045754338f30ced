/*
 * Returns the outlets-location view held by a PartnerOutletsLocationModule; every get() asks the
 * module again, so the same constructor-given reference comes back each time, and a null view
 * raises NullPointerException with the message shown.
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.loyalty.details.PartnerOutletsLocationActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PartnerOutletsLocationModule_ProvidesViewFactory implements Factory<PartnerOutletsLocationActivityContract.View> {
  private final PartnerOutletsLocationModule module;

  public PartnerOutletsLocationModule_ProvidesViewFactory(PartnerOutletsLocationModule module) {
    // Only checked when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public PartnerOutletsLocationActivityContract.View get() {  
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PartnerOutletsLocationActivityContract.View> create(
      PartnerOutletsLocationModule module) {  
    return new PartnerOutletsLocationModule_ProvidesViewFactory(module);
  }
}
