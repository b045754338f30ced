/*
 * Supplies the Activity held by a SupportNavigatorModule to the graph, reading it from the module
 * on every get call.
 */
package com.zalnonia.passenger.di.module.support;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportNavigatorModule_ProvideActivityFactory implements Factory<Activity> {
  private final SupportNavigatorModule module;

  public SupportNavigatorModule_ProvideActivityFactory(SupportNavigatorModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {    
    // A null activity stored in the module fails here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<Activity> create(SupportNavigatorModule module) {    
    return new SupportNavigatorModule_ProvideActivityFactory(module);  }
}
