/*
 * Assigns the fragment's presenter field from a provider: create wraps the provider, and
 * injectMembers, reached through the inject call in the fragment's onCreateView, sets the field to
 * presenterProvider.get().
 */
package com.zalnonia.passenger.hitch.register.vehicle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HitchNewVehicleFragment_MembersInjector implements MembersInjector<HitchNewVehicleFragment> {
  private final Provider<HitchVehicleContract.Presenter> presenterProvider;

  public HitchNewVehicleFragment_MembersInjector(Provider<HitchVehicleContract.Presenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HitchNewVehicleFragment> create(Provider<HitchVehicleContract.Presenter> presenterProvider) {
    return new HitchNewVehicleFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HitchNewVehicleFragment instance) {
    // A null target throws NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.presenter = presenterProvider.get();
    }
  }
}
