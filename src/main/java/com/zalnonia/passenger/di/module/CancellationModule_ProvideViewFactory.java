/*
 * Supplies CancellationContract.IView for Dagger by calling the module's getView on each get(),
 * with nothing cached. If the module returns null, checkNotNull throws a NullPointerException
 * carrying the message below instead of injecting null.
 */
package com.zalnonia.passenger.di.module;

import com.zalnonia.passenger.tracking.cancelBooking.CancellationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CancellationModule_ProvideViewFactory implements Factory<CancellationContract.IView> {
  private final CancellationModule module;

  public CancellationModule_ProvideViewFactory(CancellationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CancellationContract.IView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CancellationContract.IView> create(CancellationModule module) {
    return new CancellationModule_ProvideViewFactory(module);
  }
}
