/*
 * Supplies CancellationContract.IRepository. Each get() takes a Context from its provider and has
 * BookingTaxiActivityModule wrap it in a new CancellationRepository. The constructor and create
 * only store the module and provider, so the Context is resolved on every request.
 */
package com.zalnonia.passenger.di.module.booking;

import android.content.Context;

import com.zalnonia.passenger.tracking.cancelBooking.CancellationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingTaxiActivityModule_ProvideCancelationRepoFactory
        implements Factory<CancellationContract.IRepository> {
  private final BookingTaxiActivityModule module;

  private final Provider<Context> contextProvider;

  public BookingTaxiActivityModule_ProvideCancelationRepoFactory(
      BookingTaxiActivityModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CancellationContract.IRepository get() {
    // A null repository becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
            module.provideCancelationRepo(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CancellationContract.IRepository> create(
      BookingTaxiActivityModule module, Provider<Context> contextProvider) {
    return new BookingTaxiActivityModule_ProvideCancelationRepoFactory(module, contextProvider);
  }
}
