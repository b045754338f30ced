/*
 * Returns the module's Rx binder, which is the activity itself, and rejects null with a
 * NullPointerException.
 */
package com.zalnonia.passenger.grabnow.di;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GrabNowModule_ProvideGrabNowIRxBinderFactory implements Factory<IRxBinder> {
  private final GrabNowModule module;

  public GrabNowModule_ProvideGrabNowIRxBinderFactory(GrabNowModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IRxBinder get() {
    // checkNotNull returns its argument unchanged when it is not null.
    return Preconditions.checkNotNull(
        module.getRxBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRxBinder> create(GrabNowModule module) {
    return new GrabNowModule_ProvideGrabNowIRxBinderFactory(module);
  }
}
