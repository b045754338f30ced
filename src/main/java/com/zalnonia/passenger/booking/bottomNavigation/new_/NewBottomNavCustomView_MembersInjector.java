/*
 * Dagger members injector for NewBottomNavCustomView: it holds one Provider per injected field
 * and, on each injectMembers call, assigns the view's five package-private dependency fields from
 * a get() on the matching provider. Direct field writes work because the injector sits in the same
 * package as the view.
 */
package com.zalnonia.passenger.booking.bottomNavigation.new_;

import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.booking.taxitype.IBookingManagement;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewBottomNavCustomView_MembersInjector implements MembersInjector<NewBottomNavCustomView> {
  private final Provider<IBookingManagement> bookingManagementProvider;

  private final Provider<INewBottomNavPresenter> presenterProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<WatchTower> watchTowerProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  public NewBottomNavCustomView_MembersInjector(
      Provider<IBookingManagement> mBookingManagementProvider,
      Provider<INewBottomNavPresenter> mPresenterProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<WatchTower> mWatchTowerProvider,
      Provider<PreferenceUtils> mPreferenceUtilsProvider) {  
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert mBookingManagementProvider != null;
    this.bookingManagementProvider = mBookingManagementProvider;
    assert mPresenterProvider != null;
    this.presenterProvider = mPresenterProvider;
    assert mPicassoProvider != null;
    this.picassoProvider = mPicassoProvider;
    assert mWatchTowerProvider != null;
    this.watchTowerProvider = mWatchTowerProvider;
    assert mPreferenceUtilsProvider != null;
    this.preferenceUtilsProvider = mPreferenceUtilsProvider;
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<NewBottomNavCustomView> create(
      Provider<IBookingManagement> mBookingManagementProvider,
      Provider<INewBottomNavPresenter> mPresenterProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<WatchTower> mWatchTowerProvider,
      Provider<PreferenceUtils> mPreferenceUtilsProvider) {  
      return new NewBottomNavCustomView_MembersInjector(
          mBookingManagementProvider, mPresenterProvider, mPicassoProvider, mWatchTowerProvider, mPreferenceUtilsProvider);
  }

  @Override
  public void injectMembers(NewBottomNavCustomView instance) {  
    // Fails fast with a clear message instead of on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's scope decides whether get() returns a new or a shared instance.
    instance.bookingManagement = bookingManagementProvider.get();
    instance.presenter = presenterProvider.get();
    instance.picasso = picassoProvider.get();
    instance.watchTower = watchTowerProvider.get();
    instance.preferenceUtils = preferenceUtilsProvider.get();
  }
}
