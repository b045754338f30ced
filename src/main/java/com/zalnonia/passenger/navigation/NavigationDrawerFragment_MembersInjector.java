/*
 * Fills the three injectable fields of NavigationDrawerFragment, presenter, supportNavigator and
 * locationProvider, from Dagger providers. create() and the constructor only store the providers.
 * injectMembers delegates to injectFragment, which calls get() on each provider once per injection
 * and writes the results straight into the package-private fields. Whether a call returns a shared
 * or new instance depends on the providers.
 */
package com.zalnonia.passenger.navigation;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.zalnonia.passenger.support.ISupportNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationDrawerFragment_MembersInjector implements MembersInjector<NavigationDrawerFragment> {
  private final Provider<NavigationContract.Presenter> mNavigationPresenterProvider;
  private final Provider<ISupportNavigator> mSupportNavigatorProvider;
  private final Provider<SDKLocationProvider> mSDKLocationProvider;

  public NavigationDrawerFragment_MembersInjector(Provider<NavigationContract.Presenter> mNavigationPresenterProvider, Provider<ISupportNavigator> mSupportNavigatorProvider, Provider<SDKLocationProvider> mSDKLocationProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails with NullPointerException at injection.
    assert mNavigationPresenterProvider != null;
    this.mNavigationPresenterProvider = mNavigationPresenterProvider;
    assert mSupportNavigatorProvider != null;
    this.mSupportNavigatorProvider = mSupportNavigatorProvider;
    assert mSDKLocationProvider != null;
    this.mSDKLocationProvider = mSDKLocationProvider;
  }

  public static MembersInjector<NavigationDrawerFragment> create(Provider<NavigationContract.Presenter> mNavigationPresenterProvider, Provider<ISupportNavigator> mSupportNavigatorProvider, Provider<SDKLocationProvider> mSDKLocationProvider) {  
      return new NavigationDrawerFragment_MembersInjector(mNavigationPresenterProvider, mSupportNavigatorProvider, mSDKLocationProvider);
  }


  @Override
  public void injectMembers(NavigationDrawerFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(NavigationDrawerFragment instance) {
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() result is stored as returned, in the same order the providers were passed in.
    instance.presenter = mNavigationPresenterProvider.get();
    instance.supportNavigator = mSupportNavigatorProvider.get();
    instance.locationProvider = mSDKLocationProvider.get();
  }
}
