/*
 * Dagger members injector that fills the two injected fields of ChangePaymentMethodDialogFragment
 * from their providers. create() builds one from the two providers, and injectMembers delegates to
 * injectFragment. injectFragment asks each provider for a value on every call and writes it into
 * the fragment.
 */
package com.zalnonia.passenger.locate.locating;

import android.app.Application;

import com.zalnonia.passenger.wallet.PaymentsUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePaymentMethodDialogFragment_MembersInjector
    implements MembersInjector<ChangePaymentMethodDialogFragment> {
  private final Provider<Application> applicationContextProvider;

  private final Provider<PaymentsUtils> paymentsUtilsProvider;

  @Override
  public void injectMembers(ChangePaymentMethodDialogFragment instance) {
    injectFragment(instance);
  }

  public ChangePaymentMethodDialogFragment_MembersInjector(
      Provider<Application> mApplicationContextProvider,
      Provider<PaymentsUtils> mPaymentUtilsProvider) {
    // These checks run only when assertions are enabled in the JVM.
    assert mApplicationContextProvider != null;
    this.applicationContextProvider = mApplicationContextProvider;
    assert mPaymentUtilsProvider != null;
    this.paymentsUtilsProvider = mPaymentUtilsProvider;
  }

  public static MembersInjector<ChangePaymentMethodDialogFragment> create(
      Provider<Application> mApplicationContextProvider,
      Provider<PaymentsUtils> mPaymentUtilsProvider) {
    return new ChangePaymentMethodDialogFragment_MembersInjector(mApplicationContextProvider, mPaymentUtilsProvider);
  }

  public void injectFragment(ChangePaymentMethodDialogFragment instance) {
    // Rejects a null fragment before touching any of its fields.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.application = applicationContextProvider.get();
    instance.paymentsUtils = paymentsUtilsProvider.get();
  }
}
