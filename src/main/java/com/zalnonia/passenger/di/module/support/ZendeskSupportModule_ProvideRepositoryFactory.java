/*
 * Produces ZendeskGrabUserDataHelper instances by forwarding three graph-supplied dependencies to
 * the module's createUserDataHelper. Each dependency arrives as a Provider and is resolved only
 * inside get, so the DAO, storage and repository are obtained again for every helper requested.
 * The static create method does nothing beyond calling the constructor with the same arguments.
 */
package com.zalnonia.passenger.di.module.support;

import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.repository.hitch.GrabHitchBookingRepository;
import com.zalnonia.passenger.support.zendesk.ZendeskGrabUserDataHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZendeskSupportModule_ProvideRepositoryFactory implements Factory<ZendeskGrabUserDataHelper> {
  private final ZendeskSupportModule module;

  private final Provider<IBookingDao> bookingDaoProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  private final Provider<GrabHitchBookingRepository> grabHitchBookingRepositoryProvider;

  public ZendeskSupportModule_ProvideRepositoryFactory(
      ZendeskSupportModule module,
      Provider<IBookingDao> bookingDAOProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<GrabHitchBookingRepository> grabHitchBookingRepositoryProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert bookingDAOProvider != null;
    this.bookingDaoProvider = bookingDAOProvider;
    assert passengerStorageProvider != null;
    this.passengerStorageProvider = passengerStorageProvider;
    assert grabHitchBookingRepositoryProvider != null;
    this.grabHitchBookingRepositoryProvider = grabHitchBookingRepositoryProvider;
  }

  @Override
  public ZendeskGrabUserDataHelper get() {    
    // Providers are read in createUserDataHelper's parameter order: DAO, storage, then repository;
    // a null helper raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.createUserDataHelper(
            bookingDaoProvider.get(), passengerStorageProvider.get(), grabHitchBookingRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");  }

  public static Factory<ZendeskGrabUserDataHelper> create(
      ZendeskSupportModule module,
      Provider<IBookingDao> bookingDAOProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<GrabHitchBookingRepository> grabHitchBookingRepositoryProvider) {    
    return new ZendeskSupportModule_ProvideRepositoryFactory(
        module, bookingDAOProvider, passengerStorageProvider, grabHitchBookingRepositoryProvider);  }
}
