/*
 * Supplies the module's search type string in the same way. Each get or provide call reads
 * getSearchType again. A null search type ends in a NullPointerException carrying the message
 * shown, not in a null result.
 */
package com.zalnonia.passenger.poi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PoiPresenterModule_GetSearchTypeFactory implements Factory {
  private final PoiPresenterModule module;

  public PoiPresenterModule_GetSearchTypeFactory(PoiPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  public String provide() {
    return Preconditions.checkNotNull(
        module.getSearchType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(PoiPresenterModule module) {
    return new PoiPresenterModule_GetSearchTypeFactory(module);
  }
}
