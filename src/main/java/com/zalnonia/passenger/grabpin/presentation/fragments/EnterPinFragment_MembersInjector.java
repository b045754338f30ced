/*
 * Dagger's member injector for EnterPinFragment. It keeps the presenter and ToastUtils providers
 * from construction, and injectMembers pulls one instance from each into the fragment's
 * package-private fields. It throws NullPointerException when given a null fragment.
 */
package com.zalnonia.passenger.grabpin.presentation.fragments;

import com.zalnonia.passenger.grabpin.contracts.ValidatePinContract;
import com.zalnonia.passenger.utils.ToastUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterPinFragment_MembersInjector implements MembersInjector<EnterPinFragment> {
  private final Provider<ValidatePinContract.Presenter> presenterProvider;

  private final Provider<ToastUtils> toastUtilsProvider;

  public EnterPinFragment_MembersInjector(Provider<ValidatePinContract.Presenter> presenterProvider, Provider<ToastUtils> toastUtilsProvider) {
    // These checks run only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert toastUtilsProvider != null;
    this.toastUtilsProvider = toastUtilsProvider;
  }

  @Override
  public void injectMembers(EnterPinFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on each provider every time injection runs.
    instance.presenter = presenterProvider.get();
    instance.toastUtils = toastUtilsProvider.get();
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<EnterPinFragment> create(Provider<ValidatePinContract.Presenter> presenterProvider, Provider<ToastUtils> toastUtilsProvider) {
    return new EnterPinFragment_MembersInjector(presenterProvider, toastUtilsProvider);
  }
}
