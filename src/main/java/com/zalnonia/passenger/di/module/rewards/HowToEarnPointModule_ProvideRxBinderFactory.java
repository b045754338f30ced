/*
 * Returns the Rx binder held by a HowToEarnPointModule, reading it through the module's getter on
 * each get(); the result is not cached, and a null binder raises NullPointerException with the
 * message given.
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HowToEarnPointModule_ProvideRxBinderFactory implements Factory<IRxBinder> {
  private final HowToEarnPointModule module;

  public HowToEarnPointModule_ProvideRxBinderFactory(HowToEarnPointModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IRxBinder get() {  
    return Preconditions.checkNotNull(
        module.getRxBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRxBinder> create(HowToEarnPointModule module) {  
    return new HowToEarnPointModule_ProvideRxBinderFactory(module);
  }
}
