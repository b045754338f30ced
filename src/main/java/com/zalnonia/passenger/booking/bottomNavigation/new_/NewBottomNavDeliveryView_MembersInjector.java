/*
 * Dagger members injector that fills the bookingManagement and presenter fields of a
 * NewBottomNavDeliveryView from two providers. The providers are only stored at construction and
 * are queried on each injection. A null instance is rejected with NullPointerException before any
 * field is touched.
 */
package com.zalnonia.passenger.booking.bottomNavigation.new_;

import com.zalnonia.passenger.booking.taxitype.IBookingManagement;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewBottomNavDeliveryView_MembersInjector implements MembersInjector<NewBottomNavDeliveryView> {
  private final Provider<IBookingManagement> bookingManagementProvider;

  private final Provider<NewBottomNavDeliveryPresenter> presenterProvider;

  public NewBottomNavDeliveryView_MembersInjector(Provider<IBookingManagement> bookingManagementProvider, Provider<NewBottomNavDeliveryPresenter> presenterProvider) {

    // The null checks on the providers run only when Java assertions are enabled.
    assert bookingManagementProvider != null;
    this.bookingManagementProvider = bookingManagementProvider;

    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(NewBottomNavDeliveryView instance) {
    // Delegates to injectFields, so both entry points share the same null check and assignments.
    injectFields(instance);
  }

  public static MembersInjector<NewBottomNavDeliveryView> create(Provider<IBookingManagement> bookingManagementProvider, Provider<NewBottomNavDeliveryPresenter> presenterProvider) {
    return new NewBottomNavDeliveryView_MembersInjector(bookingManagementProvider, presenterProvider);
  }

  /**
   * Assigns the fields directly, which needs the view's fields to be visible within this package,
   * so they cannot be private.
   */
  public void injectFields(NewBottomNavDeliveryView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bookingManagement = bookingManagementProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
