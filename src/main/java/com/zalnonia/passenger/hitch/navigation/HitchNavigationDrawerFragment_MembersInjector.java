/*
 * Sets the drawer fragment's presenter field from a Provider each time injectMembers runs, asking
 * the provider anew on every call.
 */
package com.zalnonia.passenger.hitch.navigation;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the fragment's package-private presenter field directly.
 */
public final class HitchNavigationDrawerFragment_MembersInjector implements MembersInjector<HitchNavigationDrawerFragment> {
  private final Provider<HitchNavigationContract.Presenter> presenterProvider;

  public HitchNavigationDrawerFragment_MembersInjector(Provider<HitchNavigationContract.Presenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HitchNavigationDrawerFragment> create(Provider<HitchNavigationContract.Presenter> presenterProvider) {
    return new HitchNavigationDrawerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HitchNavigationDrawerFragment instance) {
    // A null fragment fails with this explicit message instead of at the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether repeated calls share one presenter depends on the provider; this line takes whatever
    // get() returns.
    instance.presenter = presenterProvider.get();
  }
}
