/*
 * Builds GrabNowPresenter instances for dependency injection. It holds one provider per
 * constructor argument plus a members injector. Each get call pulls every dependency from its
 * provider, constructs the presenter, then runs the members injector on it. The static create
 * method is equivalent to calling the constructor.
 */
package com.zalnonia.passenger.grabnow.mvp;

import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.rest.v3.models.HailingOptions;
import com.zalnonia.passenger.booking.repository.IGrabServicesRepository;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;
import com.zalnonia.passenger.grabnow.connection.WhisperConnector;
import com.zalnonia.passenger.repository.GrabRidesRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implements dagger's Factory, so the injector calls get whenever a presenter is needed.
 */
public final class GrabNowPresenter_Factory implements Factory<GrabNowPresenter> {
  /**
   * Applied after construction to fill any injected members of the new presenter.
   */
  private final MembersInjector<GrabNowPresenter> membersInjector;

  /**
   * Queried on every get, so whether the view is shared or fresh depends on how this provider is
   * bound.
   */
  private final Provider<GrabNowContract.View> viewProvider;

  private final Provider<IRxBinder> rxBinderProvider;

  private final Provider<GrabNowRepository> repositoryProvider;

  private final Provider<BookingBundleUtil> bookingBundleUtilProvider;

  private final Provider<IGrabServicesRepository> grabServicesRepositoryProvider;

  private final Provider<IBookingDao> bookingDaoProvider;

  private final Provider<PassengerAPI> passengerAPIProvider;

  private final Provider<GrabRidesRepository> grabRidesRepositoryProvider;

  private final Provider<WhisperConnector> whisperConnectorProvider;

  private final Provider<HailingOptions> hailingOptionsProvider;

  /**
   * The null checks are Java asserts, which run only when assertions are enabled. Otherwise a null
   * provider is stored and fails on the first get.
   */
  public GrabNowPresenter_Factory(
      MembersInjector<GrabNowPresenter> grabNowPresenterMembersInjector,
      Provider<GrabNowContract.View> viewProvider,
      Provider<IRxBinder> rxBinderProvider,
      Provider<GrabNowRepository> repositoryProvider,
      Provider<BookingBundleUtil> bookingBundleUtilProvider,
      Provider<IGrabServicesRepository> grabServicesRepositoryProvider,
      Provider<IBookingDao> bookingDaoProvider,
      Provider<PassengerAPI> passengerAPIProvider,
      Provider<GrabRidesRepository> grabRidesRepositoryProvider,
      Provider<WhisperConnector> whisperConnectorProvider,
      Provider<HailingOptions> hailingOptionsProvider) {
    assert grabNowPresenterMembersInjector != null;
    this.membersInjector = grabNowPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert bookingBundleUtilProvider != null;
    this.bookingBundleUtilProvider = bookingBundleUtilProvider;
    assert grabServicesRepositoryProvider != null;
    this.grabServicesRepositoryProvider = grabServicesRepositoryProvider;
    assert bookingDaoProvider != null;
    this.bookingDaoProvider = bookingDaoProvider;
    assert passengerAPIProvider != null;
    this.passengerAPIProvider = passengerAPIProvider;
    assert grabRidesRepositoryProvider != null;
    this.grabRidesRepositoryProvider = grabRidesRepositoryProvider;
    assert whisperConnectorProvider != null;
    this.whisperConnectorProvider = whisperConnectorProvider;
    assert hailingOptionsProvider != null;
    this.hailingOptionsProvider = hailingOptionsProvider;
  }

  @Override
  public GrabNowPresenter get() {
    // injectMembers runs the injector on the new presenter and returns that same instance. Each
    // provider is called once, in constructor-argument order.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GrabNowPresenter(
            viewProvider.get(),
            rxBinderProvider.get(),
            repositoryProvider.get(),
            bookingBundleUtilProvider.get(),
            grabServicesRepositoryProvider.get(),
            bookingDaoProvider.get(),
            passengerAPIProvider.get(),
            grabRidesRepositoryProvider.get(),
            whisperConnectorProvider.get(),
            hailingOptionsProvider.get()));
  }

  /**
   * Static entry point matching the constructor, so callers can obtain the factory without naming
   * the class's constructor.
   */
  public static Factory<GrabNowPresenter> create(
      MembersInjector<GrabNowPresenter> grabNowPresenterMembersInjector,
      Provider<GrabNowContract.View> viewProvider,
      Provider<IRxBinder> rxBinderProvider,
      Provider<GrabNowRepository> repositoryProvider,
      Provider<BookingBundleUtil> bookingBundleUtilProvider,
      Provider<IGrabServicesRepository> grabServicesRepositoryProvider,
      Provider<IBookingDao> bookingDaoProvider,
      Provider<PassengerAPI> passengerAPIProvider,
      Provider<GrabRidesRepository> grabRidesRepositoryProvider,
      Provider<WhisperConnector> whisperConnectorProvider,
      Provider<HailingOptions> hailingOptionsProvider) {
    return new GrabNowPresenter_Factory(
        grabNowPresenterMembersInjector,
        viewProvider,
        rxBinderProvider,
        repositoryProvider,
        bookingBundleUtilProvider,
        grabServicesRepositoryProvider,
        bookingDaoProvider,
        passengerAPIProvider,
        grabRidesRepositoryProvider,
        whisperConnectorProvider,
        hailingOptionsProvider);
  }
}
