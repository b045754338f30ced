/*
 * Sets PlacesAPI on WearService's package-visible field. WearService triggers this in onCreate,
 * before its API client is created.
 */
package com.zalnonia.passenger.wear;

import com.solrazo.passenger.poi.PlacesAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WearService_MembersInjector implements MembersInjector<WearService> {
  private final Provider<PlacesAPI> placesApiProvider;

  public WearService_MembersInjector(Provider<PlacesAPI> placesApiProvider) {  
    assert placesApiProvider != null;
    this.placesApiProvider = placesApiProvider;
  }

  public static MembersInjector<WearService> create(Provider<PlacesAPI> placesApiProvider) {  
      return new WearService_MembersInjector(placesApiProvider);
  }

  @Override
  public void injectMembers(WearService instance) {  
    // A null service is rejected with NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.placesApi = placesApiProvider.get();
  }
}
