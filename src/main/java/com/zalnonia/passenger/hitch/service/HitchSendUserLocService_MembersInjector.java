/*
 * Sets the location provider field on HitchSendUserLocService. Callers get it through create(),
 * and the service triggers it in onCreate through the app component.
 */
package com.zalnonia.passenger.hitch.service;

import com.solrazo.passenger.location.SDKLocationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HitchSendUserLocService_MembersInjector implements MembersInjector<HitchSendUserLocService> {
  private final Provider<SDKLocationProvider> locationProviderProvider;

  public HitchSendUserLocService_MembersInjector(Provider<SDKLocationProvider> mSDKLocationProvider) {
    assert mSDKLocationProvider != null;
    this.locationProviderProvider = mSDKLocationProvider;
  }

  public static MembersInjector<HitchSendUserLocService> create(Provider<SDKLocationProvider> mSDKLocationProvider) {
    return new HitchSendUserLocService_MembersInjector(mSDKLocationProvider);
  }

  @Override
  public void injectMembers(HitchSendUserLocService instance) {
    injectService(instance);
  }

  /**
   * Throws on a null service, then assigns locationProvider with a fresh get() from the provider
   * on every injection.
   */
  public void injectService(HitchSendUserLocService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.locationProvider = locationProviderProvider.get();
  }
}
