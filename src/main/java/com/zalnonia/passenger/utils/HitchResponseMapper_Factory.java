/*
 * Dagger factory that builds a HitchResponseMapper from a provided Retrofit and then runs members
 * injection on it; get and createInstance both make a new instance on each call.
 */
package com.zalnonia.passenger.utils;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HitchResponseMapper_Factory implements Factory<HitchResponseMapper> {
  private final MembersInjector<HitchResponseMapper> membersInjector;
  private final Provider<Retrofit> retrofitProvider;

  public HitchResponseMapper_Factory(
      MembersInjector<HitchResponseMapper> membersInjector, Provider<Retrofit> retrofitProvider) {
    // These null checks run only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HitchResponseMapper get() {
    return createInstance();
  }

  public HitchResponseMapper createInstance() {
    // Retrofit is fetched from the provider on every call, so whether it is shared depends on that
    // provider.
    return MembersInjectors.injectMembers(membersInjector, new HitchResponseMapper(retrofitProvider.get()));
  }

  public static Factory<HitchResponseMapper> create(
      MembersInjector<HitchResponseMapper> membersInjector, Provider<Retrofit> retrofitProvider) {
    return new HitchResponseMapper_Factory(membersInjector, retrofitProvider);
  }
}
