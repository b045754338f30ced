/*
 * Dagger members injector for CashlessManager: the constructor or create stores one Provider per
 * dependency, and injectMembers takes a value from each and writes it into the matching
 * package-private field. The fields are set on an object that already exists, so CashlessManager
 * cannot use them until injection has run.
 */
package com.zalnonia.passenger.wallet;

import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.GrabWalletAPI;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashlessManager_MembersInjector implements MembersInjector<CashlessManager> {
  private final Provider<IBookingDao> bookingDaoProvider;

  private final Provider<SDKLocationProvider> locationProviderProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<GrabWalletAPI> grabWalletApiProvider;

  private final Provider<WatchTower> watchTowerProvider;

  public CashlessManager_MembersInjector(
      Provider<IBookingDao> mBookingDaoProvider,
      Provider<SDKLocationProvider> mSDKLocationProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<PreferenceUtils> mPreferenceUtilsProvider,
      Provider<GrabWalletAPI> mGrabWalletApiProvider,
      Provider<WatchTower> mWatchTowerProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored,
    // and it fails later when injectMembers calls it.
    assert mBookingDaoProvider != null;
    this.bookingDaoProvider = mBookingDaoProvider;
    assert mSDKLocationProvider != null;
    this.locationProviderProvider = mSDKLocationProvider;
    assert mUserRepositoryProvider != null;
    this.userRepositoryProvider = mUserRepositoryProvider;
    assert mPreferenceUtilsProvider != null;
    this.preferenceUtilsProvider = mPreferenceUtilsProvider;
    assert mGrabWalletApiProvider != null;
    this.grabWalletApiProvider = mGrabWalletApiProvider;
    assert mWatchTowerProvider != null;
    this.watchTowerProvider = mWatchTowerProvider;
  }

  @Override
  public void injectMembers(CashlessManager instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks its provider again, so whether CashlessManager gets a shared object depends
    // on how that provider is scoped.
    instance.bookingDao = bookingDaoProvider.get();
    instance.locationProvider = locationProviderProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.preferenceUtils = preferenceUtilsProvider.get();
    instance.grabWalletApi = grabWalletApiProvider.get();
    instance.watchTower = watchTowerProvider.get();
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<CashlessManager> create(
      Provider<IBookingDao> mBookingDaoProvider,
      Provider<SDKLocationProvider> mSDKLocationProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<PreferenceUtils> mPreferenceUtilsProvider,
      Provider<GrabWalletAPI> mGrabWalletApiProvider,
      Provider<WatchTower> mWatchTowerProvider) {
    return new CashlessManager_MembersInjector(mBookingDaoProvider, mSDKLocationProvider, mUserRepositoryProvider, mPreferenceUtilsProvider, mGrabWalletApiProvider, mWatchTowerProvider);
  }
}
