/*
 * Provides the Rx binder stored in HitchNavigatorModule; every get() returns that same stored
 * instance, unlike the module's inbox repository, which is rebuilt per call.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchNavigatorModule_ProvideRxBinderFactory implements Factory<IRxBinder>{
  private final HitchNavigatorModule module;

  public HitchNavigatorModule_ProvideRxBinderFactory(HitchNavigatorModule module) {
    assert(module != null);
    this.module =module;
  }

  @Override
  public IRxBinder get() {
    // A null binder from the module's constructor fails here with NullPointerException.
    return Preconditions.checkNotNull(module.getRxBinder(),"Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<IRxBinder> create(HitchNavigatorModule module) {
    return new HitchNavigatorModule_ProvideRxBinderFactory(module);
  }

}
