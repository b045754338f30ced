/*
 * Supplies the RidesTrackingView held by a RidesTrackingActivityModule, fetched from the module on
 * each get call.
 */
package com.zalnonia.passenger.di.module.tracking;

import com.zalnonia.passenger.tracking.view.RidesTrackingView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RidesTrackingActivityModule_ProvideViewFactory implements Factory<RidesTrackingView> {
  private final RidesTrackingActivityModule module;

  public RidesTrackingActivityModule_ProvideViewFactory(RidesTrackingActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RidesTrackingView get() {    
    // Every call returns the same view instance the module was built with; a null view fails here
    // with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<RidesTrackingView> create(RidesTrackingActivityModule module) {    
    return new RidesTrackingActivityModule_ProvideViewFactory(module);  }
}
