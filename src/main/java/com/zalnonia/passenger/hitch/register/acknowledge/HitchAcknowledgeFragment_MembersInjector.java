/*
 * Injects the acknowledge fragment by setting its presenter from a provider. Each injectMembers
 * call asks the provider again, so whether fragments share a presenter depends on that provider.
 */
package com.zalnonia.passenger.hitch.register.acknowledge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HitchAcknowledgeFragment_MembersInjector
    implements MembersInjector<HitchAcknowledgeFragment> {
  private final Provider<HitchAcknowledgeContract.Presenter> presenterProvider;

  public HitchAcknowledgeFragment_MembersInjector(
      Provider<HitchAcknowledgeContract.Presenter> presenterProvider) {
    // The assert only runs when assertions are enabled, so a null provider may otherwise surface
    // later, in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HitchAcknowledgeFragment> create(
      Provider<HitchAcknowledgeContract.Presenter> presenterProvider) {
    return new HitchAcknowledgeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HitchAcknowledgeFragment instance) {
    // A null instance is rejected explicitly instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
