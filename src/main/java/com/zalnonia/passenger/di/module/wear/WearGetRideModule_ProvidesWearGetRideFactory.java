/*
 * Adapts WearGetRideModule to Dagger's Factory interface. get forwards to provideWearGetRide,
 * which asks the module for a new WearGetRide each time and throws a NullPointerException with the
 * shown message if the module returns null. Nothing is cached here, so each get reaches the
 * module.
 */
package com.zalnonia.passenger.di.module.wear;

import com.zalnonia.passenger.wear.WearGetRide;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WearGetRideModule_ProvidesWearGetRideFactory implements Factory<WearGetRide> {
  private final WearGetRideModule module;

  public WearGetRideModule_ProvidesWearGetRideFactory(WearGetRideModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public WearGetRide get() {
    return provideWearGetRide();
  }

  public WearGetRide provideWearGetRide() {
    return Preconditions.checkNotNull(
        module.createWearGetRide(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WearGetRide> create(WearGetRideModule module) {
    return new WearGetRideModule_ProvidesWearGetRideFactory(module);
  }
}
