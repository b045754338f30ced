/*
 * Supplies the module's hitch flag as a Boolean on each get call.
 */
package com.zalnonia.passenger.di.module.support;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportNavigatorModule_ProvideIsHitchFactory implements Factory<Boolean> {
  private final SupportNavigatorModule module;

  public SupportNavigatorModule_ProvideIsHitchFactory(SupportNavigatorModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {    
    // isHitch returns a primitive boolean, so autoboxing always yields Boolean.TRUE or
    // Boolean.FALSE and this check cannot fail.
    return Preconditions.checkNotNull(
        module.isHitch(), "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<Boolean> create(SupportNavigatorModule module) {    
    return new SupportNavigatorModule_ProvideIsHitchFactory(module);  }
}
