/*
 * Turns PoiModule's places API accessor into a Factory; each get() asks the module anew and throws
 * a NullPointerException if it returns null. It sits in PoiModule's package, which the module's
 * package-private method requires.
 */
package com.zalnonia.passenger.di.module;

import com.solrazo.passenger.poi.PlacesAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PoiModule_ProvidePlacesAPIFactory implements Factory<PlacesAPI> {
  private final PoiModule module;

  public PoiModule_ProvidePlacesAPIFactory(PoiModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PlacesAPI get() {
    return Preconditions.checkNotNull(
        module.providePlacesAPI(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlacesAPI> create(PoiModule module) {
    return new PoiModule_ProvidePlacesAPIFactory(module);
  }
}
