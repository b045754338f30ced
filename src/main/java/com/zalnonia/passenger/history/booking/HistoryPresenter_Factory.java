/*
 * Builds a HistoryPresenter by taking one value from each of the four constructor providers on
 * every get call. It then runs the members injector over the new instance before returning it.
 * create and the constructor only store the providers, checking them with asserts that are active
 * only when Java assertions are enabled.
 */
package com.zalnonia.passenger.history.booking;

import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.rest.PassengerRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HistoryPresenter_Factory implements Factory<HistoryPresenter> {
  private final MembersInjector<HistoryPresenter> membersInjector;

  private final Provider<IRxBinder> rxBinderProvider;

  private final Provider<HistoryContract.View> viewProvider;

  private final Provider<PassengerRepository> repositoryProvider;

  private final Provider<IBookingDao> bookingDaoProvider;

  public HistoryPresenter_Factory(
      MembersInjector<HistoryPresenter> membersInjector,
      Provider<IRxBinder> rxBinderProvider,
      Provider<HistoryContract.View> viewProvider,
      Provider<PassengerRepository> repositoryProvider,
      Provider<IBookingDao> bookingDaoProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert bookingDaoProvider != null;
    this.bookingDaoProvider = bookingDaoProvider;
  }

  @Override
  public HistoryPresenter get() {
    // Arguments follow the presenter constructor's order: rx binder, view, repository, booking
    // DAO. Each call builds a new presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HistoryPresenter(
            rxBinderProvider.get(),
            viewProvider.get(),
            repositoryProvider.get(),
            bookingDaoProvider.get()));
  }

  /**
   * Only forwards to the constructor, so the same assert checks apply.
   */
  public static Factory<HistoryPresenter> create(
      MembersInjector<HistoryPresenter> membersInjector,
      Provider<IRxBinder> rxBinderProvider,
      Provider<HistoryContract.View> viewProvider,
      Provider<PassengerRepository> repositoryProvider,
      Provider<IBookingDao> bookingDaoProvider) {
    return new HistoryPresenter_Factory(
        membersInjector, rxBinderProvider, viewProvider, repositoryProvider, bookingDaoProvider);
  }
}
