/*
 * Supplies the IRxBinder held by a RidesTrackingActivityModule, fetched from the module on each
 * get call.
 */
package com.zalnonia.passenger.di.module.tracking;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RidesTrackingActivityModule_ProvideIRxBinderFactory implements Factory<IRxBinder> {
  private final RidesTrackingActivityModule module;

  public RidesTrackingActivityModule_ProvideIRxBinderFactory(RidesTrackingActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IRxBinder get() {    
    // A null binder in the module surfaces here as a NullPointerException with this message
    // instead of reaching the injection site.
    return Preconditions.checkNotNull(
        module.provideIRxBinder(), "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<IRxBinder> create(RidesTrackingActivityModule module) {    
    return new RidesTrackingActivityModule_ProvideIRxBinderFactory(module);  }
}
