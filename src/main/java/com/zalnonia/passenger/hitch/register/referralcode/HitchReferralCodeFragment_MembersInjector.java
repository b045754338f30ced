/*
 * Sets the fragment's presenter field from a provider. Each injectMembers call asks the provider
 * again, so whether fragments share a presenter depends on the provider.
 */
package com.zalnonia.passenger.hitch.register.referralcode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HitchReferralCodeFragment_MembersInjector implements MembersInjector<HitchReferralCodeFragment> {
  private final Provider<HitchReferralCodeContract.Presenter> presenterProvider;

  public HitchReferralCodeFragment_MembersInjector(
      Provider<HitchReferralCodeContract.Presenter> presenterProvider) {
    // Checked only when assertions are enabled at runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HitchReferralCodeFragment> create(
      Provider<HitchReferralCodeContract.Presenter> presenterProvider) {
    return new HitchReferralCodeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HitchReferralCodeFragment instance) {
    // A null fragment is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
