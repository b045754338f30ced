/*
 * Supplies the FtuePresenter. get() resolves six dependencies from providers, including a
 * WatchTower and a GrabFtueUtils, and passes them to
 * BookingTaxiActivityModule.provideGrabFtuePresenter, which builds a GrabFtuePresenter around the
 * module's view. The providers are read in declaration order on each call. A new presenter results
 * every time because the module method constructs one.
 */
package com.zalnonia.passenger.di.module.booking;

import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.booking.ftue.FtuePresenter;
import com.zalnonia.passenger.booking.ftue.GrabFtueUtils;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;
import com.zalnonia.passenger.grabwork.GrabworkRepository;
import com.zalnonia.passenger.wallet.CashlessManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingTaxiActivityModule_ProvideGrabFtuePresenterFactory
        implements Factory<FtuePresenter> {
  /**
   * Source of the view the presenter receives, the same object the module exposes elsewhere.
   */
  private final BookingTaxiActivityModule module;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<GrabworkRepository> grabworkRepositoryProvider;

  private final Provider<CashlessManager> cashlessManagerProvider;

  private final Provider<GrabFtueUtils> ftueUtilsProvider;

  private final Provider<BookingBundleUtil> bookingBundleProvider;

  /**
   * Read afresh on every get(), so each presenter receives whatever WatchTower the graph binds at
   * that moment.
   */
  private final Provider<WatchTower> watchTowerProvider;

  public BookingTaxiActivityModule_ProvideGrabFtuePresenterFactory(
      BookingTaxiActivityModule module,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<GrabworkRepository> grabworkRepositoryProvider,
      Provider<CashlessManager> cashlessManagerProvider,
      Provider<GrabFtueUtils> ftueUtilsProvider,
      Provider<BookingBundleUtil> bookingBundleProvider,
      Provider<WatchTower> watchTowerProvider) {
    // Nulls are caught only under enabled assertions; otherwise a null provider fails on the first
    // get().
    assert module != null;
    this.module = module;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert grabworkRepositoryProvider != null;
    this.grabworkRepositoryProvider = grabworkRepositoryProvider;
    assert cashlessManagerProvider != null;
    this.cashlessManagerProvider = cashlessManagerProvider;
    assert ftueUtilsProvider != null;
    this.ftueUtilsProvider = ftueUtilsProvider;
    assert bookingBundleProvider != null;
    this.bookingBundleProvider = bookingBundleProvider;
    assert watchTowerProvider != null;
    this.watchTowerProvider = watchTowerProvider;
  }

  @Override
  public FtuePresenter get() {
    // Only the presenter is null-checked; a null from any provider is passed to the module
    // unchanged.
    return Preconditions.checkNotNull(
            module.provideGrabFtuePresenter(
                preferenceUtilsProvider.get(),
                grabworkRepositoryProvider.get(),
                cashlessManagerProvider.get(),
                ftueUtilsProvider.get(),
                bookingBundleProvider.get(),
                watchTowerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point with the same argument order as the constructor; it returns the factory
   * typed as Factory<FtuePresenter>.
   */
  public static Factory<FtuePresenter> create(
      BookingTaxiActivityModule module,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<GrabworkRepository> grabworkRepositoryProvider,
      Provider<CashlessManager> cashlessManagerProvider,
      Provider<GrabFtueUtils> ftueUtilsProvider,
      Provider<BookingBundleUtil> bookingBundleProvider,
      Provider<WatchTower> watchTowerProvider) {
    return new BookingTaxiActivityModule_ProvideGrabFtuePresenterFactory(
            module,
            preferenceUtilsProvider,
            grabworkRepositoryProvider,
            cashlessManagerProvider,
            ftueUtilsProvider,
            bookingBundleProvider,
            watchTowerProvider);
  }
}
