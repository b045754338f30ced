/*
 * Provides RateTripRepository for Dagger by pulling a Context and an IBookingDao from the stored
 * providers on each get(), passing them to RateTripModule.provideRateTripRepository and throwing
 * NullPointerException with the message below if the module returns null.
 */
package com.zalnonia.passenger.di.module;

import android.content.Context;

import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.zalnonia.passenger.rating.RateTripRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RateTripModule_ProvideRateTripRepositoryFactory implements Factory<RateTripRepository> {
  private final RateTripModule module;
  private final Provider<Context> contextProvider;
  private final Provider<IBookingDao> bookingDaoProvider;
  public RateTripModule_ProvideRateTripRepositoryFactory(RateTripModule module, Provider<Context> contextProvider, Provider<IBookingDao> bookingDaoProvider) {  
    // Null checks here hold only with assertions enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert bookingDaoProvider != null;
    this.bookingDaoProvider = bookingDaoProvider;
  }
  @Override 
  public RateTripRepository get() {  
    // The module ignores its stored activity here and uses the supplied Context, so each call
    // yields a new repository tied to whatever Context the provider returns.
    return Preconditions.checkNotNull(
        module.provideRateTripRepository(contextProvider.get(), bookingDaoProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<RateTripRepository> create(RateTripModule module, Provider<Context> contextProvider, Provider<IBookingDao> bookingDaoProvider) {  
    return new RateTripModule_ProvideRateTripRepositoryFactory(module, contextProvider, bookingDaoProvider);
  }
}
