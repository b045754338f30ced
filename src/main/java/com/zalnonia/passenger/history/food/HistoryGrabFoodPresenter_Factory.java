/*
 * Builds a HistoryGrabFoodPresenter for dependency injection. The constructor keeps a members
 * injector and one provider per presenter constructor argument. Each get() asks every provider for
 * a value, constructs a new presenter from them, and runs the members injector on it before
 * returning it. create is a static shortcut to the constructor.
 */
package com.zalnonia.passenger.history.food;

import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.rest.PassengerRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HistoryGrabFoodPresenter_Factory implements Factory<HistoryGrabFoodPresenter> {
  private final MembersInjector<HistoryGrabFoodPresenter> membersInjector;

  private final Provider<IRxBinder> rxBinderProvider;

  private final Provider<HistoryGrabFoodContract.View> viewProvider;

  private final Provider<PassengerRepository> repositoryProvider;

  private final Provider<IBookingDao> bookingDaoProvider;

  /**
   * The history repository provider is stored as repositoryProvider; each of the five arguments is
   * checked by an assert, which runs only when assertions are enabled.
   */
  public HistoryGrabFoodPresenter_Factory(MembersInjector<HistoryGrabFoodPresenter> historyGrabFoodPresenterMembersInjector, Provider<IRxBinder> rxBinderProvider, Provider<HistoryGrabFoodContract.View> viewProvider, Provider<PassengerRepository> historyRepositoryProvider, Provider<IBookingDao> bookingDaoProvider) {  
    assert historyGrabFoodPresenterMembersInjector != null;
    this.membersInjector = historyGrabFoodPresenterMembersInjector;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert historyRepositoryProvider != null;
    this.repositoryProvider = historyRepositoryProvider;
    assert bookingDaoProvider != null;
    this.bookingDaoProvider = bookingDaoProvider;
  }

  @Override
  public HistoryGrabFoodPresenter get() {  
    // Provider values are read in constructor order: binder, view, repository, DAO; every call
    // returns a new presenter rather than a cached one.
    return MembersInjectors.injectMembers(membersInjector, new HistoryGrabFoodPresenter(rxBinderProvider.get(), viewProvider.get(), repositoryProvider.get(), bookingDaoProvider.get()));
  }

  public static Factory<HistoryGrabFoodPresenter> create(MembersInjector<HistoryGrabFoodPresenter> historyGrabFoodPresenterMembersInjector, Provider<IRxBinder> rxBinderProvider, Provider<HistoryGrabFoodContract.View> viewProvider, Provider<PassengerRepository> historyRepositoryProvider, Provider<IBookingDao> bookingDaoProvider) {  
      return new HistoryGrabFoodPresenter_Factory(historyGrabFoodPresenterMembersInjector, rxBinderProvider, viewProvider, historyRepositoryProvider, bookingDaoProvider);
  }
}
