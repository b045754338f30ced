/*
 * Fills the two injected fields of an Experiments from providers given at construction. create
 * builds the injector, and injectMembers must run on an instance before any of its questions,
 * since those read the fields directly.
 */
package com.solrazo.passenger.base.features;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the two package-private fields of Experiments from their providers.
 */
public final class Experiments_MembersInjector implements MembersInjector<Experiments> {
  private final Provider<SDKLocationProvider> sdkLocationProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  public Experiments_MembersInjector(
      Provider<SDKLocationProvider> sdkLocationProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    // These asserts act only when assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException on the first injectMembers.
    assert sdkLocationProvider != null;
    this.sdkLocationProvider = sdkLocationProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  public static MembersInjector<Experiments> create(
      Provider<SDKLocationProvider> sdkLocationProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    return new Experiments_MembersInjector(sdkLocationProvider, preferenceUtilsProvider);
  }

  @Override
  public void injectMembers(Experiments instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called again for every injection, so whether instances share one object depends on
    // how the provider is scoped.
    instance.sdkLocationProvider = sdkLocationProvider.get();
    instance.preferenceUtils = preferenceUtilsProvider.get();
  }
}
