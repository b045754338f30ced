/*
 * Gives out the partner outlet detail view by calling the module's package-private getView on each
 * get(), which works because both classes share a package; a null view throws NullPointerException
 * instead of being returned.
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.loyalty.details.PartnerOutletDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PartnerOutletsDetailsModule_ProvidesViewFactory implements Factory<PartnerOutletDetailContract.View> {
  private final PartnerOutletsDetailsModule module;

  public PartnerOutletsDetailsModule_ProvidesViewFactory(
      PartnerOutletsDetailsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PartnerOutletDetailContract.View get() {  
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PartnerOutletDetailContract.View> create(
      PartnerOutletsDetailsModule module) {  
    return new PartnerOutletsDetailsModule_ProvidesViewFactory(module);
  }
}
