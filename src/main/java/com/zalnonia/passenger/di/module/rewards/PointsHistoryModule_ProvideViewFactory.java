/*
 * Supplies PointsHistoryContract.IView for Dagger by calling the module's getView on each get(),
 * with nothing cached. If the module returns null, checkNotNull throws a NullPointerException with
 * the message below.
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.loyalty.points.PointsHistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PointsHistoryModule_ProvideViewFactory implements Factory<PointsHistoryContract.IView> {
  private final PointsHistoryModule module;

  public PointsHistoryModule_ProvideViewFactory(PointsHistoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PointsHistoryContract.IView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PointsHistoryContract.IView> create(PointsHistoryModule module) {
    return new PointsHistoryModule_ProvideViewFactory(module);
  }
}
