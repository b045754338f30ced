/*
 * Hands out the module's rx binder on each get call by calling getRxBinder, without caching it; a
 * null result makes checkNotNull throw a NullPointerException.
 */
package com.zalnonia.passenger.di.module.locating;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocatingActivityModule_ProvideRxBinderFactory implements Factory<IRxBinder> {
  private final LocatingActivityModule module;

  public LocatingActivityModule_ProvideRxBinderFactory(LocatingActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public IRxBinder get() {  
    return Preconditions.checkNotNull(
        module.getRxBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the module in a new factory.
   */
  public static Factory<IRxBinder> create(LocatingActivityModule module) {  
    return new LocatingActivityModule_ProvideRxBinderFactory(module);
  }
}
