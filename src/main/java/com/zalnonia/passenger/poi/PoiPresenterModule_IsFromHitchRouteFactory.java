/*
 * Supplies the hitch-route flag as a Boolean. The module's primitive boolean is boxed on each
 * provide call, so the not-null check always passes and get returns either true or false.
 */
package com.zalnonia.passenger.poi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PoiPresenterModule_IsFromHitchRouteFactory implements Factory {
  private final PoiPresenterModule module;

  public PoiPresenterModule_IsFromHitchRouteFactory(PoiPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  public Boolean provide() {
    return Preconditions.checkNotNull(
        module.isFromHitchRoute(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(PoiPresenterModule module) {
    return new PoiPresenterModule_IsFromHitchRouteFactory(module);
  }
}
