/*
 * Builds GrabPayPresenter instances for Dagger, with each constructor dependency coming from its
 * own Provider. Because get() asks every provider for a value on each call, every call returns a
 * new presenter. After construction, the members injector runs on the new instance, so any
 * injected fields or methods on the presenter are filled in before it is returned. newInstance is
 * a static shortcut for the constructor.
 */
package com.zalnonia.passenger.wallet.main;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.GrabWalletAPI;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.grabwork.GrabworkRepository;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.androidpay.IAndroidPayRepository;
import com.zalnonia.passenger.wallet.credits.topup.ICreditRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GrabPayPresenter_Factory implements Factory<GrabPayPresenter> {
  /**
   * This injector runs on the presenter after construction, inside get().
   */
  private final MembersInjector<GrabPayPresenter> membersInjector;

  private final Provider<GrabPayContract.IView> viewProvider;

  private final Provider<IRxBinder> rxBinderProvider;

  private final Provider<GrabWalletAPI> walletApiProvider;

  private final Provider<IRewardsRepository> rewardsRepositoryProvider;

  private final Provider<CashlessManager> cashlessManagerProvider;

  /**
   * This provider supplies the SDKLocationProvider instance itself, which becomes the presenter's
   * locationProvider.
   */
  private final Provider<SDKLocationProvider> locationProvider;

  private final Provider<GrabworkRepository> grabworkRepositoryProvider;

  private final Provider<IAndroidPayRepository> androidPayRepositoryProvider;

  private final Provider<ICreditRepository> creditRepositoryProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  public GrabPayPresenter_Factory(
      MembersInjector<GrabPayPresenter> grabPayPresenterMembersInjector,
      Provider<GrabPayContract.IView> viewProvider,
      Provider<IRxBinder> rxBinderProvider,
      Provider<GrabWalletAPI> grabWalletAPIProvider,
      Provider<IRewardsRepository> rewardsRepositoryProvider,
      Provider<CashlessManager> cashlessManagerProvider,
      Provider<SDKLocationProvider> locationProvider,
      Provider<GrabworkRepository> grabworkRepositoryProvider,
      Provider<IAndroidPayRepository> androidPayRepositoryProvider,
      Provider<ICreditRepository> creditRepositoryProvider,
      Provider<PassengerStorage> passengerStorageProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails with a NullPointerException the first time get() uses it.
    assert grabPayPresenterMembersInjector != null;
    this.membersInjector = grabPayPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
    assert grabWalletAPIProvider != null;
    this.walletApiProvider = grabWalletAPIProvider;
    assert rewardsRepositoryProvider != null;
    this.rewardsRepositoryProvider = rewardsRepositoryProvider;
    assert cashlessManagerProvider != null;
    this.cashlessManagerProvider = cashlessManagerProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert grabworkRepositoryProvider != null;
    this.grabworkRepositoryProvider = grabworkRepositoryProvider;
    assert androidPayRepositoryProvider != null;
    this.androidPayRepositoryProvider = androidPayRepositoryProvider;
    assert creditRepositoryProvider != null;
    this.creditRepositoryProvider = creditRepositoryProvider;
    assert passengerStorageProvider != null;
    this.passengerStorageProvider = passengerStorageProvider;
  }

  @Override
  public GrabPayPresenter get() {
    // The arguments must follow the presenter constructor's parameter order: view, Rx binder,
    // wallet API, rewards, cashless manager, location, grabwork, Android Pay, credit, storage.
    // Because several parameters are interfaces, a swap between two of the same type would compile
    // unnoticed.
    return MembersInjectors.injectMembers(
        membersInjector,
        new GrabPayPresenter(
            viewProvider.get(),
            rxBinderProvider.get(),
            walletApiProvider.get(),
            rewardsRepositoryProvider.get(),
            cashlessManagerProvider.get(),
            locationProvider.get(),
            grabworkRepositoryProvider.get(),
            androidPayRepositoryProvider.get(),
            creditRepositoryProvider.get(),
            passengerStorageProvider.get()));
  }

  /**
   * This only forwards to the constructor. It returns a new factory each time, and no presenter is
   * built until get() is called.
   */
  public static Factory<GrabPayPresenter> newInstance(
      MembersInjector<GrabPayPresenter> grabPayPresenterMembersInjector,
      Provider<GrabPayContract.IView> viewProvider,
      Provider<IRxBinder> rxBinderProvider,
      Provider<GrabWalletAPI> grabWalletAPIProvider,
      Provider<IRewardsRepository> rewardsRepositoryProvider,
      Provider<CashlessManager> cashlessManagerProvider,
      Provider<SDKLocationProvider> locationProvider,
      Provider<GrabworkRepository> grabworkRepositoryProvider,
      Provider<IAndroidPayRepository> androidPayRepositoryProvider,
      Provider<ICreditRepository> creditRepositoryProvider,
      Provider<PassengerStorage> passengerStorageProvider) {
    return new GrabPayPresenter_Factory(
        grabPayPresenterMembersInjector,
        viewProvider,
        rxBinderProvider,
        grabWalletAPIProvider,
        rewardsRepositoryProvider,
        cashlessManagerProvider,
        locationProvider,
        grabworkRepositoryProvider,
        androidPayRepositoryProvider,
        creditRepositoryProvider,
        passengerStorageProvider);
  }
}
