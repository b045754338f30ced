/*
 * Creates PrfRepository instances from providers for the passenger API, preferences and location
 * provider. Each get() call pulls fresh values from all three providers and builds a new
 * repository, so instances are not shared.
 */
package com.zalnonia.passenger.referral;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.PassengerAPI;
import com.solrazo.passenger.utils.PreferenceUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrfRepository_Factory implements Factory<PrfRepository> {
  private final Provider<PassengerAPI> passengerApiProvider;
  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<SDKLocationProvider> sdkLocationProvider;

  public PrfRepository_Factory(Provider<PassengerAPI> passengerAPIProvider,
                                   Provider<PreferenceUtils> preferenceUtilsProvider,
                                   Provider<SDKLocationProvider> sdkLocationProvider) {
    // Java assertions are disabled by default, so these null checks only take effect when
    // assertions are turned on.
    assert passengerAPIProvider != null;
    this.passengerApiProvider = passengerAPIProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert sdkLocationProvider != null;
    this.sdkLocationProvider = sdkLocationProvider;
  }

  @Override
  public PrfRepository get() {
    // Arguments must follow the PrfRepository constructor order: API, preferences, then location
    // provider.
    return new PrfRepository(passengerApiProvider.get(), preferenceUtilsProvider.get(), sdkLocationProvider.get());
  }

  public static Factory<PrfRepository> create(
      Provider<PassengerAPI> passengerApiProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<SDKLocationProvider> sdkLocationProvider) {
    // Static shorthand for the constructor that returns it as the Factory interface.
    return new PrfRepository_Factory(passengerApiProvider,
      preferenceUtilsProvider,
      sdkLocationProvider);
  }
}
