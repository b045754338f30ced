/*
 * Exposes the IHomeView stored in BookingModule, so each get() returns that one instance.
 */
package com.zalnonia.passenger.di.module.booking;

import com.zalnonia.passenger.booking.view.IHomeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookingModule_ProvideHomeViewFactory implements Factory<IHomeView> {
  private final BookingModule module;

  public BookingModule_ProvideHomeViewFactory(BookingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IHomeView get() {
    // Throws NullPointerException with this message when the module holds a null home view.
    return Preconditions.checkNotNull(
            module.provideHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IHomeView> create(BookingModule module) {
    return new BookingModule_ProvideHomeViewFactory(module);
  }
}
