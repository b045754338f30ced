/*
 * Supplies a Navigator through BookingModule.provideNavigator, which wraps the module's activity
 * in a new Navigator on each get().
 */
package com.zalnonia.passenger.di.module.booking;

import com.zalnonia.passenger.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookingModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final BookingModule module;

  public BookingModule_ProvideNavigatorFactory(BookingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Navigator get() {
    // A null result fails here with NullPointerException rather than reaching the injection site.
    return Preconditions.checkNotNull(
            module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Navigator> create(BookingModule module) {
    return new BookingModule_ProvideNavigatorFactory(module);
  }
}
