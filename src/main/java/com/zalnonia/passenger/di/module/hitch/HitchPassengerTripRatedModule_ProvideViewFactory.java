/*
 * Provides the trip-rated view from HitchPassengerTripRatedModule. The factory holds one module
 * reference set in its constructor, and get() reads the module's view on each call, so all
 * injections receive the object the module was built with.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.rating.HitchPassengerTripRatedContact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchPassengerTripRatedModule_ProvideViewFactory implements Factory <HitchPassengerTripRatedContact.View>{
  private final HitchPassengerTripRatedModule module;

  public HitchPassengerTripRatedModule_ProvideViewFactory(HitchPassengerTripRatedModule module) {
    // Only checked when assertions are enabled.
    assert (module != null);

    this.module=module;
  }


  @Override
  public HitchPassengerTripRatedContact.View get() {
    return Preconditions.checkNotNull(module.getView(),"Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<HitchPassengerTripRatedContact.View> create(HitchPassengerTripRatedModule module) {
    return new HitchPassengerTripRatedModule_ProvideViewFactory(module);
  }
}
