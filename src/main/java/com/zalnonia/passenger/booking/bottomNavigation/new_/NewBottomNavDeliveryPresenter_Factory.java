/*
 * Dagger factory that builds a NewBottomNavDeliveryPresenter from three providers. The providers
 * are only stored at construction, so the dependencies are resolved when a presenter is requested.
 * The null checks on the providers run only when Java assertions are enabled.
 */
package com.zalnonia.passenger.booking.bottomNavigation.new_;

import android.content.Context;

import com.zalnonia.passenger.booking.taxitype.IBookingManagement;
import com.zalnonia.passenger.booking.view.IHomeView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewBottomNavDeliveryPresenter_Factory implements Factory<NewBottomNavDeliveryPresenter> {
  private final Provider<IBookingManagement> bookingManagementProvider;

  private final Provider<IHomeView> homeViewProvider;

  private final Provider<Context> contextProvider;

  public NewBottomNavDeliveryPresenter_Factory(Provider<IBookingManagement> bookingManagementProvider, Provider<IHomeView> homeViewProvider, Provider<Context> contextProvider) {

    assert bookingManagementProvider != null;
    this.bookingManagementProvider = bookingManagementProvider;

    assert homeViewProvider != null;
    this.homeViewProvider = homeViewProvider;

    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NewBottomNavDeliveryPresenter get() {
    // Each get creates a fresh presenter; whether the booking manager, home view or context are
    // shared depends on the providers.
    return new NewBottomNavDeliveryPresenter(bookingManagementProvider.get(), homeViewProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<NewBottomNavDeliveryPresenter> create(Provider<IBookingManagement> bookingManagementProvider, Provider<IHomeView> homeViewProvider, Provider<Context> contextProvider) {
    return new NewBottomNavDeliveryPresenter_Factory(bookingManagementProvider, homeViewProvider, contextProvider);
  }
}
