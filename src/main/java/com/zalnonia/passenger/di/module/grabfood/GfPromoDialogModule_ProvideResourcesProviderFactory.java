/*
 * Supplies GfPromoDialogModule's IResourcesProvider through a Dagger Factory. The object returned
 * is the promo dialog fragment itself, the same one the view and binder factories return.
 */
package com.zalnonia.passenger.di.module.grabfood;

import com.zalnonia.passenger.IResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GfPromoDialogModule_ProvideResourcesProviderFactory implements Factory {
  private final GfPromoDialogModule module;

  public GfPromoDialogModule_ProvideResourcesProviderFactory(GfPromoDialogModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {  
    return provideResourcesProvider();
  }

  public static Factory<IResourcesProvider> create(GfPromoDialogModule module) {  
    return new GfPromoDialogModule_ProvideResourcesProviderFactory(module);
  }

  /**
   * A module built with a null fragment fails here with NullPointerException and the message
   * below.
   */
  public IResourcesProvider provideResourcesProvider() {  
    return Preconditions.checkNotNull(
            module.getResourcesProvider(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
