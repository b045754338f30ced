/*
 * Supplies the locating view by asking the module on every get call, without caching it; a null
 * from the module becomes a NullPointerException carrying the message below.
 */
package com.zalnonia.passenger.di.module.locating;

import com.zalnonia.passenger.locate.locating.view.ILocatingView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocatingActivityModule_ProvideLocatingViewFactory implements Factory<ILocatingView> {
  private final LocatingActivityModule module;

  public LocatingActivityModule_ProvideLocatingViewFactory(LocatingActivityModule module) {  
    // Checked only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override 
  public ILocatingView get() {  
    return Preconditions.checkNotNull(
        module.getLocatingView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILocatingView> create(LocatingActivityModule module) {  
    return new LocatingActivityModule_ProvideLocatingViewFactory(module);
  }
}
