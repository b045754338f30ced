/*
 * Exposes HitchAcknowledgeModule's IRxBinder as a Dagger Factory; get() reads the module's getter
 * each time, so every call yields the binder given to the module's constructor.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchAcknowledgeModule_ProvideIRxBinderFactory implements Factory<IRxBinder> {
  private final HitchAcknowledgeModule module;

  public HitchAcknowledgeModule_ProvideIRxBinderFactory(HitchAcknowledgeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IRxBinder get() {
    // A null binder in the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNull(
        module.getRxBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRxBinder> create(HitchAcknowledgeModule module) {
    return new HitchAcknowledgeModule_ProvideIRxBinderFactory(module);
  }
}
