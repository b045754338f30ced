/*
 * Supplies the module's booking id string on each get call.
 */
package com.zalnonia.passenger.di.module.support;

import dagger.internal.Factory;

public final class SupportNavigatorModule_ProvideBookingIdFactory implements Factory<String> {
  private final SupportNavigatorModule module;

  public SupportNavigatorModule_ProvideBookingIdFactory(SupportNavigatorModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {    
    // Unlike the activity factory, no null check is applied, so a null booking id reaches the
    // injection site as null.
    return module.getBookingId();  }

  public static Factory<String> create(SupportNavigatorModule module) {    
    return new SupportNavigatorModule_ProvideBookingIdFactory(module);  }
}
