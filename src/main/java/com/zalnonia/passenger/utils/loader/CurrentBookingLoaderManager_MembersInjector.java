/*
 * Supplies CurrentBookingLoaderManager with its rides API, session repository and booking DAO.
 * create and the constructor keep one provider per dependency. injectMembers then asks each
 * provider for a value and writes it into the matching package-visible field of the loader.
 */
package com.zalnonia.passenger.utils.loader;

import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.rest.v3.services.IGrabRidesApi;
import com.solrazo.passenger.session.SessionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrentBookingLoaderManager_MembersInjector implements MembersInjector<CurrentBookingLoaderManager> {
  private final Provider<IGrabRidesApi> ridesApiProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<IBookingDao> bookingDaoProvider;

  /**
   * Providers are only stored here, not called; nothing is resolved until injectMembers runs.
   */
  public CurrentBookingLoaderManager_MembersInjector(Provider<IGrabRidesApi> mRidesApiProvider, Provider<SessionRepository> mSessionRepositoryProvider, Provider<IBookingDao> mBookingDaoProvider) {  
    assert mRidesApiProvider != null;
    this.ridesApiProvider = mRidesApiProvider;
    assert mSessionRepositoryProvider != null;
    this.sessionRepositoryProvider = mSessionRepositoryProvider;
    assert mBookingDaoProvider != null;
    this.bookingDaoProvider = mBookingDaoProvider;
  }

  @Override
  public void injectMembers(CurrentBookingLoaderManager instance) {
    // A null target throws NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call makes one get() per provider and assigns the fields in declaration order, so
    // injecting the same loader again replaces all three values.
    instance.ridesApi = ridesApiProvider.get();
    instance.sessionRepository = sessionRepositoryProvider.get();
    instance.bookingDao = bookingDaoProvider.get();
  }

  public static MembersInjector<CurrentBookingLoaderManager> create(Provider<IGrabRidesApi> mRidesApiProvider, Provider<SessionRepository> mSessionRepositoryProvider, Provider<IBookingDao> mBookingDaoProvider) {  
      return new CurrentBookingLoaderManager_MembersInjector(mRidesApiProvider, mSessionRepositoryProvider, mBookingDaoProvider);
  }

  /**
   * Alias for injectMembers that sets all three fields at once.
   */
  public void injectFields(CurrentBookingLoaderManager instance) {  
    injectMembers(instance);
  }
}
