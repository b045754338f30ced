/*
 * Fills the fragment's presenter field with whatever presenterProvider.get() returns when
 * injectMembers runs, and throws NullPointerException for a null fragment. The constructor's null
 * check runs only when Java assertions are enabled, and create() only wraps that constructor.
 */
package com.zalnonia.passenger.hitch.register.fbconnect;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HitchFBUserInfoFragment_MembersInjector
        implements MembersInjector<HitchFBUserInfoFragment> {
  private final Provider<HitchFBUserInfoContract.Presenter> presenterProvider;

  public HitchFBUserInfoFragment_MembersInjector(
      Provider<HitchFBUserInfoContract.Presenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HitchFBUserInfoFragment> create(
      Provider<HitchFBUserInfoContract.Presenter> presenterProvider) {
    return new HitchFBUserInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HitchFBUserInfoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
