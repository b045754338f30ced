/*
 * Supplies the booking screen's layout resource id as an Integer. get() fetches a WatchTower from
 * its provider and lets BookingModule.provideBookingNavView choose among three layouts.
 */
package com.zalnonia.passenger.di.module.booking;

import com.solrazo.passenger.base.features.WatchTower;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingModule_ProvideBookingNavViewFactory implements Factory<Integer> {
  private final BookingModule module;

  private final Provider<WatchTower> watchTowerProvider;

  public BookingModule_ProvideBookingNavViewFactory(
      BookingModule module, Provider<WatchTower> watchTowerProvider) {
    assert module != null;
    this.module = module;
    assert watchTowerProvider != null;
    this.watchTowerProvider = watchTowerProvider;
  }

  @Override
  public Integer get() {
    // The int result is boxed to Integer, so this null check cannot trip; the WatchTower is looked
    // up afresh on each get().
    return Preconditions.checkNotNull(
            module.provideBookingNavView(watchTowerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(
      BookingModule module, Provider<WatchTower> watchTowerProvider) {
    return new BookingModule_ProvideBookingNavViewFactory(module, watchTowerProvider);
  }
}
