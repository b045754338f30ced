/*
 * Exposes the IResourcesProvider kept in a HowToEarnPointModule; each get() calls the module's
 * getter and Preconditions.checkNotNull, so a module constructed with a null resources provider
 * makes this factory throw NullPointerException rather than return null.
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.IResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HowToEarnPointModule_ProvideResourceProviderFactory implements Factory<IResourcesProvider> {
  private final HowToEarnPointModule module;

  public HowToEarnPointModule_ProvideResourceProviderFactory(HowToEarnPointModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IResourcesProvider get() {  
    return Preconditions.checkNotNull(
        module.getResourcesProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IResourcesProvider> create(HowToEarnPointModule module) {  
    return new HowToEarnPointModule_ProvideResourceProviderFactory(module);
  }
}
