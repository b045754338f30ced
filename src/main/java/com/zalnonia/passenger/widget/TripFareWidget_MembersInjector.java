/*
 * Dagger members injector that fills TripFareWidget's paymentsUtils field from a provider; the
 * widget's constructor reaches it through the application component. Each injectMembers call asks
 * the provider again, so whether widgets share one instance depends on the provider's binding.
 */
package com.zalnonia.passenger.widget;

import com.zalnonia.passenger.wallet.PaymentsUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TripFareWidget_MembersInjector implements MembersInjector<TripFareWidget> {

  private final Provider<PaymentsUtils> paymentsUtilsProvider;

  public TripFareWidget_MembersInjector(Provider<PaymentsUtils> paymentsUtilsProvider) {
    // Checked only when JVM assertions are enabled; otherwise a null provider fails later in
    // injectMembers.
    assert paymentsUtilsProvider != null;
    this.paymentsUtilsProvider = paymentsUtilsProvider;
  }

  public static MembersInjector<TripFareWidget> create(Provider<PaymentsUtils> paymentsUtilsProvider) {
    return new TripFareWidget_MembersInjector(paymentsUtilsProvider);
  }

  @Override
  public void injectMembers(TripFareWidget instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
        // Overwrites the field on every call, so injecting the same widget twice replaces the
        // earlier instance.
        instance.paymentsUtils = paymentsUtilsProvider.get();
  }

}
