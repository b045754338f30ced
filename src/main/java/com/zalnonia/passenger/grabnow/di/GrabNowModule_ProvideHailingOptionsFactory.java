/*
 * Returns the HailingOptions given to the module's constructor. A null value makes get throw a
 * NullPointerException instead of returning it.
 */
package com.zalnonia.passenger.grabnow.di;

import com.solrazo.passenger.rest.v3.models.HailingOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GrabNowModule_ProvideHailingOptionsFactory implements Factory<HailingOptions> {
  private final GrabNowModule module;

  public GrabNowModule_ProvideHailingOptionsFactory(GrabNowModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HailingOptions get() {
    // The same instance is returned on every call.
    return Preconditions.checkNotNull(
        module.getHailingOptions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HailingOptions> create(GrabNowModule module) {
    return new GrabNowModule_ProvideHailingOptionsFactory(module);
  }
}
