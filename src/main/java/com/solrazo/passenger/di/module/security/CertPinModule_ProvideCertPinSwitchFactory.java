/*
 * Exposes CertPinModule.createCertPinSwitch as a Dagger Factory. Each get() pulls a
 * PreferenceUtils from the provider and returns a new switch built by the module, rejecting a null
 * result. create() builds the factory from the same module and provider.
 */
package com.solrazo.passenger.di.module.security;

import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.configcontrol.CertPinSwitch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CertPinModule_ProvideCertPinSwitchFactory implements Factory<CertPinSwitch> {
  private final CertPinModule module;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  public CertPinModule_ProvideCertPinSwitchFactory(
      CertPinModule module, Provider<PreferenceUtils> preferenceUtilsProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null module or provider
    // fails later, in get().
    assert module != null;
    this.module = module;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  @Override
  public CertPinSwitch get() {
    return Preconditions.checkNotNull(
        module.createCertPinSwitch(preferenceUtilsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CertPinSwitch> create(
      CertPinModule module, Provider<PreferenceUtils> preferenceUtilsProvider) {
    return new CertPinModule_ProvideCertPinSwitchFactory(module, preferenceUtilsProvider);
  }
}
