/*
 * Fills the package-private fields of SDKLocationProvider from three providers when its
 * constructor asks the component to inject it. Preferences and context are fetched once per
 * injection. The LocationManager is wrapped so that it is created only when first used.
 */
package com.solrazo.passenger.location;

import android.content.Context;
import android.location.LocationManager;

import com.solrazo.passenger.utils.PreferenceUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SDKLocationProvider_MembersInjector implements MembersInjector<SDKLocationProvider> {
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LocationManager> locationManagerProvider;

  public SDKLocationProvider_MembersInjector(
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Context> contextProvider,
      Provider<LocationManager> locationManagerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // accepted and fails later, on get().
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert locationManagerProvider != null;
    this.locationManagerProvider = locationManagerProvider;
  }

  public static MembersInjector<SDKLocationProvider> create(
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<Context> contextProvider,
      Provider<LocationManager> locationManagerProvider) {
    return new SDKLocationProvider_MembersInjector(
        preferenceUtilsProvider, contextProvider, locationManagerProvider);
  }

  @Override
  public void injectMembers(SDKLocationProvider instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferenceUtils = preferenceUtilsProvider.get();
    instance.context = contextProvider.get();
    // DoubleCheck.lazy defers locationManagerProvider.get() until the first Lazy.get(), then
    // returns that same instance afterwards.
    instance.locationManagerLazy = DoubleCheck.lazy(locationManagerProvider);
  }
}
