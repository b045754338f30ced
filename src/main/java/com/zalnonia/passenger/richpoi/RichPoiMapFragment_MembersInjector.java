/*
 * Fills the fragment's placesAPI field from a provider. injectMembers and injectFragment do the
 * same work, and a null fragment is rejected with NullPointerException.
 */
package com.zalnonia.passenger.richpoi;

import com.solrazo.passenger.poi.PlacesAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RichPoiMapFragment_MembersInjector implements MembersInjector<RichPoiMapFragment> {
  private final Provider<PlacesAPI> placesAPIProvider;

  public RichPoiMapFragment_MembersInjector(Provider<PlacesAPI> placesAPIProvider) {  
    // Checked only when the JVM runs with assertions enabled.
    assert placesAPIProvider != null;
    this.placesAPIProvider = placesAPIProvider;
  }

  @Override
  public void injectMembers(RichPoiMapFragment instance) {  
    injectFragment(instance);
  }

  public static MembersInjector<RichPoiMapFragment> create(Provider<PlacesAPI> placesAPIProvider) {  
    return new RichPoiMapFragment_MembersInjector(placesAPIProvider);
  }

  public void injectFragment(RichPoiMapFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider on every injection; the provider decides whether the same instance comes
    // back each time.
    instance.placesAPI = placesAPIProvider.get();
  }
}
