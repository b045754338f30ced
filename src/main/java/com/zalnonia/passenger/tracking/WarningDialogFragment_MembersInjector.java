/*
 * Fills the presenter field of WarningDialogFragment from a Provider, which is why that field is
 * package-visible and marked @Inject. create() wraps the constructor, and each injectMembers call
 * takes whatever the provider returns at that moment.
 */
package com.zalnonia.passenger.tracking;

import com.zalnonia.passenger.tracking.cancelBooking.CancellationContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarningDialogFragment_MembersInjector implements MembersInjector<WarningDialogFragment> {
  private final Provider<CancellationContract.IPresenter> presenterProvider;

  public WarningDialogFragment_MembersInjector(Provider<CancellationContract.IPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(WarningDialogFragment instance) {
    // A null target is rejected with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<WarningDialogFragment> create(
      Provider<CancellationContract.IPresenter> presenterProvider) {
    return new WarningDialogFragment_MembersInjector(presenterProvider);
  }
}
