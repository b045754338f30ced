/*
 * Supplies BookingActivityEventListener. get() resolves five dependencies from their providers and
 * hands them to BookingTaxiActivityModule.provideEventListener, which adds the module's activity
 * and builds a new listener. The providers are read in the order presenter, pooling presenter,
 * bundle, toast widget, preferences, so any side effects of those lookups happen in that order on
 * each call. The constructor and create only store references.
 */
package com.zalnonia.passenger.di.module.booking;

import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.booking.SupplyPoolingPresenter;
import com.zalnonia.passenger.booking.eventListener.BookingActivityEventListener;
import com.zalnonia.passenger.booking.presenter.IHomePresenter;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;
import com.zalnonia.passenger.utils.ToastWidget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookingTaxiActivityModule_ProvideEventListenerFactory
        implements Factory<BookingActivityEventListener> {
  private final BookingTaxiActivityModule module;

  private final Provider<IHomePresenter> presenterProvider;

  private final Provider<SupplyPoolingPresenter> supplyPoolingPresenterProvider;

  private final Provider<BookingBundleUtil> bookingBundleProvider;

  private final Provider<ToastWidget> toastWidgetProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  public BookingTaxiActivityModule_ProvideEventListenerFactory(
      BookingTaxiActivityModule module,
      Provider<IHomePresenter> presenterProvider,
      Provider<SupplyPoolingPresenter> supplyPoolingPresenterProvider,
      Provider<BookingBundleUtil> bookingBundleProvider,
      Provider<ToastWidget> toastWidgetProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    // Each assert guards only when the JVM runs with assertions enabled; otherwise a null provider
    // surfaces as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert supplyPoolingPresenterProvider != null;
    this.supplyPoolingPresenterProvider = supplyPoolingPresenterProvider;
    assert bookingBundleProvider != null;
    this.bookingBundleProvider = bookingBundleProvider;
    assert toastWidgetProvider != null;
    this.toastWidgetProvider = toastWidgetProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  @Override
  public BookingActivityEventListener get() {
    // Only the listener from the module is null-checked, throwing NullPointerException with this
    // message; none of the provider results is checked here.
    return Preconditions.checkNotNull(
            module.provideEventListener(
                presenterProvider.get(),
                supplyPoolingPresenterProvider.get(),
                bookingBundleProvider.get(),
                toastWidgetProvider.get(),
                preferenceUtilsProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns the factory typed as
   * Factory<BookingActivityEventListener>.
   */
  public static Factory<BookingActivityEventListener> create(
      BookingTaxiActivityModule module,
      Provider<IHomePresenter> presenterProvider,
      Provider<SupplyPoolingPresenter> supplyPoolingPresenterProvider,
      Provider<BookingBundleUtil> bookingBundleProvider,
      Provider<ToastWidget> toastWidgetProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    return new BookingTaxiActivityModule_ProvideEventListenerFactory(
            module,
            presenterProvider,
            supplyPoolingPresenterProvider,
            bookingBundleProvider,
            toastWidgetProvider,
            preferenceUtilsProvider);
  }
}
