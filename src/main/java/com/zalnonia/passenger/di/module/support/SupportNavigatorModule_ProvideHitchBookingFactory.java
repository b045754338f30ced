/*
 * Supplies the HitchBooking stored in a SupportNavigatorModule, read again from the module on each
 * get call.
 */
package com.zalnonia.passenger.di.module.support;

import com.solrazo.passenger.model.HitchBooking;

import dagger.internal.Factory;

public final class SupportNavigatorModule_ProvideHitchBookingFactory implements Factory<HitchBooking> {
  private final SupportNavigatorModule module;

  public SupportNavigatorModule_ProvideHitchBookingFactory(SupportNavigatorModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HitchBooking get() {    
    // The value is returned without a null check, so a module built with a null hitch booking
    // injects null.
    return module.getHitchBooking();  }

  public static Factory<HitchBooking> create(SupportNavigatorModule module) {    
    return new SupportNavigatorModule_ProvideHitchBookingFactory(module);  }
}
