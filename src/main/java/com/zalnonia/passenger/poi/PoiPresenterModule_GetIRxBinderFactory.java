/*
 * Supplies the module's IRxBinder through the Factory interface. Both get and provide read
 * getIRxBinder again on every call. provide throws NullPointerException with the message shown if
 * the module holds null, so a caller never receives a null binder.
 */
package com.zalnonia.passenger.poi;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PoiPresenterModule_GetIRxBinderFactory implements Factory {
  private final PoiPresenterModule module;

  public PoiPresenterModule_GetIRxBinderFactory(PoiPresenterModule module) {
    // The assert runs only when assertions are enabled; otherwise a null module shows up later as
    // a NullPointerException in provide.
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  public IRxBinder provide() {
    return Preconditions.checkNotNull(
        module.getIRxBinder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IRxBinder> create(PoiPresenterModule module) {
    return new PoiPresenterModule_GetIRxBinderFactory(module);
  }
}
