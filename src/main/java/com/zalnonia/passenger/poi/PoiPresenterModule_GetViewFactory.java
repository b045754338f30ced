/*
 * Supplies the PoiContract.View held by the module. provide reads getView on every call. It throws
 * NullPointerException if the module was built with a null view, so the object receiving it never
 * gets a missing view.
 */
package com.zalnonia.passenger.poi;

import com.zalnonia.passenger.richpoi.PoiContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PoiPresenterModule_GetViewFactory implements Factory {
  private final PoiPresenterModule module;

  public PoiPresenterModule_GetViewFactory(PoiPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  public PoiContract.View provide() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PoiContract.View> create(PoiPresenterModule module) {
    return new PoiPresenterModule_GetViewFactory(module);
  }
}
