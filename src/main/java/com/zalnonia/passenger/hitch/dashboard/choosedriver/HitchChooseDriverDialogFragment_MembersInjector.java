/*
 * Dagger members injector for HitchChooseDriverDialogFragment. create wraps the presenter
 * provider. injectMembers rejects a null fragment, then assigns a presenter from the provider to
 * the package-visible presenter field.
 */
package com.zalnonia.passenger.hitch.dashboard.choosedriver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HitchChooseDriverDialogFragment_MembersInjector implements MembersInjector<HitchChooseDriverDialogFragment> {
  private final Provider<HitchChooseDriverContract.Presenter> presenterProvider;

  public HitchChooseDriverDialogFragment_MembersInjector(
      Provider<HitchChooseDriverContract.Presenter> presenterProvider) {
    // This check only runs when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HitchChooseDriverDialogFragment> create(
      Provider<HitchChooseDriverContract.Presenter> presenterProvider) {
    return new HitchChooseDriverDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HitchChooseDriverDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
