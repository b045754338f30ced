/*
 * Sets the rides API on WearGetRide's package-visible field from a Provider, called from
 * WearGetRide's constructor.
 */
package com.zalnonia.passenger.wear;

import com.solrazo.passenger.rest.v3.services.IGrabRidesApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WearGetRide_MembersInjector implements MembersInjector<WearGetRide> {
  private final Provider<IGrabRidesApi> ridesApiProvider;

  public WearGetRide_MembersInjector(Provider<IGrabRidesApi> ridesApiProvider) {  
    assert ridesApiProvider != null;
    this.ridesApiProvider = ridesApiProvider;
  }

  public static MembersInjector<WearGetRide> create(Provider<IGrabRidesApi> ridesApiProvider) {  
      return new WearGetRide_MembersInjector(ridesApiProvider);
  }

  @Override
  public void injectMembers(WearGetRide instance) {  
    // A null target is rejected here. A null provider is caught only by the constructor assert,
    // and only when assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.ridesApi = ridesApiProvider.get();
  }
}
