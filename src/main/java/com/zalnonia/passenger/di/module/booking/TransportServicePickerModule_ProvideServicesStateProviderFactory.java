/*
 * Dagger factory that builds a ServicesStateProvider on each get by resolving the booking bundle
 * helper and passing it to TransportServicePickerModule.provideServicesStateProvider.
 */
package com.zalnonia.passenger.di.module.booking;

import com.zalnonia.passenger.booking.bottomNavigation.new_.ServicesStateProvider;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransportServicePickerModule_ProvideServicesStateProviderFactory
        implements Factory<ServicesStateProvider> {
  private final TransportServicePickerModule module;

  /**
   * Supplies the BookingBundleUtil; it is resolved again on every get rather than cached here.
   */
  private final Provider<BookingBundleUtil> bookingBundleProvider;

  public TransportServicePickerModule_ProvideServicesStateProviderFactory(
      TransportServicePickerModule module, Provider<BookingBundleUtil> bookingBundleProvider) {
    assert module != null;
    this.module = module;
    assert bookingBundleProvider != null;
    this.bookingBundleProvider = bookingBundleProvider;
  }

  @Override
  public ServicesStateProvider get() {
    // A null result throws a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideServicesStateProvider(bookingBundleProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServicesStateProvider> create(
      TransportServicePickerModule module, Provider<BookingBundleUtil> bookingBundleProvider) {
    return new TransportServicePickerModule_ProvideServicesStateProviderFactory(
        module, bookingBundleProvider);
  }
}
