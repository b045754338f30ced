/*
 * A Dagger Factory that builds RidesTrackingPresenterImpl. It holds one Provider for each
 * constructor argument, plus a MembersInjector for any field injection. Each get() call asks every
 * provider for a value, builds a new presenter from them and passes it through the members
 * injector. The static create method is the usual way to obtain the factory with the same eight
 * arguments.
 */
package com.zalnonia.passenger.tracking.presenter;

import android.content.Context;

import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.v3.services.IGrabRidesApi;
import com.zalnonia.passenger.booking.repository.IntermediatePassengerAPI;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.tracking.view.RidesTrackingView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RidesTrackingPresenterImpl_Factory implements Factory<RidesTrackingPresenterImpl> {
  /**
   * Runs after construction on each instance that get() builds, so field injection comes after the
   * constructor arguments.
   */
  private final MembersInjector<RidesTrackingPresenterImpl> membersInjector;

  private final Provider<RidesTrackingView> viewProvider;

  private final Provider<IRxBinder> rxBinderProvider;

  private final Provider<IGrabRidesApi> grabRidesApiProvider;

  private final Provider<PassengerAPI> passengerApiProvider;

  private final Provider<IntermediatePassengerAPI> intermediatePassengerApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IBookingDao> bookingDaoProvider;

  public RidesTrackingPresenterImpl_Factory(
      MembersInjector<RidesTrackingPresenterImpl> ridesTrackingPresenterImplMembersInjector,
      Provider<RidesTrackingView> viewProvider,
      Provider<IRxBinder> rxBinderProvider,
      Provider<IGrabRidesApi> grabRidesApiProvider,
      Provider<PassengerAPI> passengerAPIProvider,
      Provider<IntermediatePassengerAPI> intermediatePassengerAPIProvider,
      Provider<Context> contextProvider,
      Provider<IBookingDao> bookingDaoProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider shows up
    // later as an exception in get().
    assert ridesTrackingPresenterImplMembersInjector != null;
    this.membersInjector = ridesTrackingPresenterImplMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
    assert grabRidesApiProvider != null;
    this.grabRidesApiProvider = grabRidesApiProvider;
    assert passengerAPIProvider != null;
    this.passengerApiProvider = passengerAPIProvider;
    assert intermediatePassengerAPIProvider != null;
    this.intermediatePassengerApiProvider = intermediatePassengerAPIProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert bookingDaoProvider != null;
    this.bookingDaoProvider = bookingDaoProvider;
  }

  /**
   * Each call returns a new presenter built from fresh provider values; no instance is cached
   * here.
   */
  @Override
  public RidesTrackingPresenterImpl get() {
    // The constructor arguments are passed in the same order that RidesTrackingPresenterImpl
    // declares them.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RidesTrackingPresenterImpl(
            viewProvider.get(),
            rxBinderProvider.get(),
            grabRidesApiProvider.get(),
            passengerApiProvider.get(),
            intermediatePassengerApiProvider.get(),
            contextProvider.get(),
            bookingDaoProvider.get()));
  }

  /**
   * Same arguments and order as the constructor; it only hides the concrete class behind the
   * Factory type.
   */
  public static Factory<RidesTrackingPresenterImpl> create(
      MembersInjector<RidesTrackingPresenterImpl> ridesTrackingPresenterImplMembersInjector,
      Provider<RidesTrackingView> viewProvider,
      Provider<IRxBinder> rxBinderProvider,
      Provider<IGrabRidesApi> grabRidesApiProvider,
      Provider<PassengerAPI> passengerApiProvider,
      Provider<IntermediatePassengerAPI> intermediatePassengerApiProvider,
      Provider<Context> contextProvider,
      Provider<IBookingDao> bookingDaoProvider) {
    return new RidesTrackingPresenterImpl_Factory(
        ridesTrackingPresenterImplMembersInjector,
        viewProvider,
        rxBinderProvider,
        grabRidesApiProvider,
        passengerApiProvider,
        intermediatePassengerApiProvider,
        contextProvider,
        bookingDaoProvider);
  }
}
