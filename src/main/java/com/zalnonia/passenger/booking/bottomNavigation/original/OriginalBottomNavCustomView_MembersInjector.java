/*
 * Fills the injected fields of OriginalBottomNavCustomView through Dagger's MembersInjector
 * contract. It holds one Provider per dependency, and each injectMembers call asks every provider
 * for a value and writes it into the view's package-private fields. The constructor and the static
 * create factory take the same four providers in the same order.
 */
package com.zalnonia.passenger.booking.bottomNavigation.original;

import com.zalnonia.passenger.booking.taxitype.IBookingManagement;
import com.zalnonia.passenger.booking.taxitype.ITaxiTypesListener;
import com.zalnonia.passenger.booking.view.IHomeView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OriginalBottomNavCustomView_MembersInjector implements MembersInjector<OriginalBottomNavCustomView> {
  private final Provider<ITaxiTypesListener> taxiTypesListenerProvider;

  private final Provider<IBookingManagement> bookingManagementProvider;

  private final Provider<IHomeView> homeViewProvider;

  private final Provider<IOriginalBottomNavPresenter> presenterProvider;

  public OriginalBottomNavCustomView_MembersInjector(Provider<ITaxiTypesListener> taxiTypesListenerProvider, Provider<IBookingManagement> bookingManagementProvider, Provider<IHomeView> homeViewProvider, Provider<IOriginalBottomNavPresenter> presenterProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled;
    // otherwise a null provider fails later, when injectMembers calls get on it.
    assert taxiTypesListenerProvider != null;
    this.taxiTypesListenerProvider = taxiTypesListenerProvider;
    assert bookingManagementProvider != null;
    this.bookingManagementProvider = bookingManagementProvider;
    assert homeViewProvider != null;
    this.homeViewProvider = homeViewProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OriginalBottomNavCustomView> create(Provider<ITaxiTypesListener> taxiTypesListenerProvider, Provider<IBookingManagement> bookingManagementProvider, Provider<IHomeView> homeViewProvider, Provider<IOriginalBottomNavPresenter> presenterProvider) {
    return new OriginalBottomNavCustomView_MembersInjector(taxiTypesListenerProvider, bookingManagementProvider, homeViewProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OriginalBottomNavCustomView instance) {
    // A null target fails fast with an explicit NullPointerException before any provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes fresh values from the providers, so whether views share instances depends on
    // the providers' scopes.
    instance.taxiTypesListener = taxiTypesListenerProvider.get();
    instance.bookingManagement = bookingManagementProvider.get();
    instance.homeView = homeViewProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
