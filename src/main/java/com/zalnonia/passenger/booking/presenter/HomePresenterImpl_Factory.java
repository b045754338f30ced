/*
 * Builds HomePresenterImpl instances for Dagger. The constructor stores one Provider per
 * dependency plus a MembersInjector. Each get() call asks every provider for a value, passes the
 * values to the HomePresenterImpl constructor, then runs member injection on the new object before
 * returning it. The static create method only forwards to the constructor. No field changes after
 * construction, so one factory can serve any number of get() calls, and each call produces a
 * separate presenter. TopNavRepository is the one dependency handed over as a Lazy rather than
 * resolved up front.
 */
package com.zalnonia.passenger.booking.presenter;

import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.GrabWalletAPI;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.booking.taxitype.IBookingManagement;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;
import com.zalnonia.passenger.booking.view.IHomeView;
import com.zalnonia.passenger.booking.view.ISupplyPoolingView;
import com.zalnonia.passenger.repository.ClientRepository;
import com.zalnonia.passenger.repository.PassengerRepository;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.topNav.TopNavMenuHolderView;
import com.zalnonia.passenger.topNav.TopNavRepository;
import com.zalnonia.passenger.tracking.cancelBooking.CancellationContract;
import com.zalnonia.passenger.wallet.CashlessManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenterImpl_Factory implements Factory<HomePresenterImpl> {
  /**
   * Applies field and method injection to a presenter after its constructor has run;
   * createPresenter fixes that order.
   */
  private final MembersInjector<HomePresenterImpl> membersInjector;

  /**
   * Each Provider field below supplies one constructor argument. Whether a call yields a new or a
   * shared object depends on how that provider is scoped in the component.
   */
  private final Provider<IHomeView> homeViewProvider;

  private final Provider<ISupplyPoolingView> supplyPoolingViewProvider;

  private final Provider<TopNavMenuHolderView> topNavMenuHolderViewProvider;

  private final Provider<IBookingManagement> bookingManagementProvider;

  private final Provider<IRewardsRepository> rewardsRepositoryProvider;

  private final Provider<CancellationContract.IRepository> cancellationRepositoryProvider;

  private final Provider<GrabWalletAPI> grabWalletApiProvider;

  private final Provider<BookingBundleUtil> bookingBundleUtilProvider;

  private final Provider<IResourcesProvider> resourcesProvider;

  private final Provider<IRxBinder> rxBinderProvider;

  /**
   * Stored as a Provider but handed to the presenter wrapped in DoubleCheck.lazy. No
   * TopNavRepository is obtained until the presenter first calls get() on the Lazy, and later
   * calls on that Lazy reuse the first result.
   */
  private final Provider<TopNavRepository> topNavRepositoryProvider;

  private final Provider<WatchTower> watchTowerProvider;

  private final Provider<IBookingDao> bookingDaoProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<CashlessManager> cashlessManagerProvider;

  private final Provider<PassengerRepository> passengerRepositoryProvider;

  private final Provider<ClientRepository> clientRepositoryProvider;

  private final Provider<SDKLocationProvider> sdkLocationProvider;

  /**
   * Fully qualified because the imported PassengerRepository is a different class, from
   * com.zalnonia.passenger.repository.
   */
  private final Provider<com.solrazo.passenger.rest.PassengerRepository>
      passengerHistoryRepositoryProvider;

  /**
   * Delegates to createPresenter, so Dagger lookups and direct callers of createPresenter build
   * presenters the same way.
   */
  @Override
  public HomePresenterImpl get() {
    return createPresenter();
  }

  /**
   * Several parameter names differ from the fields they fill: iBookingManagementProvider goes to
   * bookingManagementProvider, cancelsRepositoryProvider to cancellationRepositoryProvider,
   * grabWalletAPIProvider to grabWalletApiProvider, and bookingBundleProvider to
   * bookingBundleUtilProvider.
   */
  public HomePresenterImpl_Factory(
      MembersInjector<HomePresenterImpl> homePresenterImplMembersInjector,
      Provider<IHomeView> homeViewProvider,
      Provider<ISupplyPoolingView> supplyPoolingViewProvider,
      Provider<TopNavMenuHolderView> topNavMenuHolderViewProvider,
      Provider<IBookingManagement> iBookingManagementProvider,
      Provider<IRewardsRepository> rewardsRepositoryProvider,
      Provider<CancellationContract.IRepository> cancelsRepositoryProvider,
      Provider<GrabWalletAPI> grabWalletAPIProvider,
      Provider<BookingBundleUtil> bookingBundleProvider,
      Provider<IResourcesProvider> resourcesProvider,
      Provider<IRxBinder> rxBinderProvider,
      Provider<TopNavRepository> topNavRepositoryProvider,
      Provider<WatchTower> watchTowerProvider,
      Provider<IBookingDao> bookingDaoProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<CashlessManager> cashlessManagerProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<ClientRepository> clientRepositoryProvider,
      Provider<SDKLocationProvider> sdkLocationProvider,
      Provider<com.solrazo.passenger.rest.PassengerRepository>
          passengerHistoryRepositoryProvider) {
    // These null checks are Java assert statements, so they run only when the JVM has assertions
    // enabled. Without them a null provider is stored as is, and the first get() on it throws
    // NullPointerException inside createPresenter.
    assert homePresenterImplMembersInjector != null;
    this.membersInjector = homePresenterImplMembersInjector;
    assert homeViewProvider != null;
    this.homeViewProvider = homeViewProvider;
    assert supplyPoolingViewProvider != null;
    this.supplyPoolingViewProvider = supplyPoolingViewProvider;
    assert topNavMenuHolderViewProvider != null;
    this.topNavMenuHolderViewProvider = topNavMenuHolderViewProvider;
    assert iBookingManagementProvider != null;
    this.bookingManagementProvider = iBookingManagementProvider;
    assert rewardsRepositoryProvider != null;
    this.rewardsRepositoryProvider = rewardsRepositoryProvider;
    assert cancelsRepositoryProvider != null;
    this.cancellationRepositoryProvider = cancelsRepositoryProvider;
    assert grabWalletAPIProvider != null;
    this.grabWalletApiProvider = grabWalletAPIProvider;
    assert bookingBundleProvider != null;
    this.bookingBundleUtilProvider = bookingBundleProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
    assert topNavRepositoryProvider != null;
    this.topNavRepositoryProvider = topNavRepositoryProvider;
    assert watchTowerProvider != null;
    this.watchTowerProvider = watchTowerProvider;
    assert bookingDaoProvider != null;
    this.bookingDaoProvider = bookingDaoProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert cashlessManagerProvider != null;
    this.cashlessManagerProvider = cashlessManagerProvider;
    assert passengerRepositoryProvider != null;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    assert clientRepositoryProvider != null;
    this.clientRepositoryProvider = clientRepositoryProvider;
    assert sdkLocationProvider != null;
    this.sdkLocationProvider = sdkLocationProvider;
    assert passengerHistoryRepositoryProvider != null;
    this.passengerHistoryRepositoryProvider = passengerHistoryRepositoryProvider;
  }

  /**
   * Resolves every dependency except TopNavRepository eagerly, in argument order. A provider that
   * throws stops construction before the presenter exists and before member injection runs.
   */
  public HomePresenterImpl createPresenter() {
    // MembersInjectors.injectMembers runs the injector on the freshly built presenter and returns
    // that same object. Injected fields and methods are therefore set only after the constructor
    // has finished, so constructor code cannot rely on them.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HomePresenterImpl(
            homeViewProvider.get(),
            supplyPoolingViewProvider.get(),
            topNavMenuHolderViewProvider.get(),
            bookingManagementProvider.get(),
            rewardsRepositoryProvider.get(),
            cancellationRepositoryProvider.get(),
            grabWalletApiProvider.get(),
            bookingBundleUtilProvider.get(),
            resourcesProvider.get(),
            rxBinderProvider.get(),
            DoubleCheck.lazy(topNavRepositoryProvider),
            watchTowerProvider.get(),
            bookingDaoProvider.get(),
            preferenceUtilsProvider.get(),
            cashlessManagerProvider.get(),
            passengerRepositoryProvider.get(),
            clientRepositoryProvider.get(),
            sdkLocationProvider.get(),
            passengerHistoryRepositoryProvider.get()));
  }

  /**
   * Static entry point taking the same providers in the same order as the constructor. It adds no
   * checks of its own and returns a new factory on every call.
   */
  public static Factory<HomePresenterImpl> create(
      MembersInjector<HomePresenterImpl> membersInjector,
      Provider<IHomeView> homeViewProvider,
      Provider<ISupplyPoolingView> supplyPoolingViewProvider,
      Provider<TopNavMenuHolderView> topNavMenuHolderViewProvider,
      Provider<IBookingManagement> bookingManagementProvider,
      Provider<IRewardsRepository> rewardsRepositoryProvider,
      Provider<CancellationContract.IRepository> cancellationRepositoryProvider,
      Provider<GrabWalletAPI> grabWalletApiProvider,
      Provider<BookingBundleUtil> bookingBundleUtilProvider,
      Provider<IResourcesProvider> resourcesProvider,
      Provider<IRxBinder> rxBinderProvider,
      Provider<TopNavRepository> topNavRepositoryProvider,
      Provider<WatchTower> watchTowerProvider,
      Provider<IBookingDao> bookingDaoProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<CashlessManager> cashlessManagerProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<ClientRepository> clientRepositoryProvider,
      Provider<SDKLocationProvider> sdkLocationProvider,
      Provider<com.solrazo.passenger.rest.PassengerRepository>
          passengerHistoryRepositoryProvider) {
    return new HomePresenterImpl_Factory(
        membersInjector,
        homeViewProvider,
        supplyPoolingViewProvider,
        topNavMenuHolderViewProvider,
        bookingManagementProvider,
        rewardsRepositoryProvider,
        cancellationRepositoryProvider,
        grabWalletApiProvider,
        bookingBundleUtilProvider,
        resourcesProvider,
        rxBinderProvider,
        topNavRepositoryProvider,
        watchTowerProvider,
        bookingDaoProvider,
        preferenceUtilsProvider,
        cashlessManagerProvider,
        passengerRepositoryProvider,
        clientRepositoryProvider,
        sdkLocationProvider,
        passengerHistoryRepositoryProvider);
  }
}
