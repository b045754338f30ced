/*
 * Dagger factory that builds an HttpResponseMapper from a provided Retrofit and then runs members
 * injection on it; get and createInstance both make a new instance on each call.
 */
package com.zalnonia.passenger.utils;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpResponseMapper_Factory implements Factory<HttpResponseMapper> {
  private final MembersInjector<HttpResponseMapper> membersInjector;
  private final Provider<Retrofit> retrofitProvider;

  public HttpResponseMapper_Factory(
      MembersInjector<HttpResponseMapper> membersInjector, Provider<Retrofit> retrofitProvider) {
    // These null checks run only when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpResponseMapper get() {
    return createInstance();
  }

  public HttpResponseMapper createInstance() {
    // Retrofit is fetched from the provider on every call, so whether it is shared depends on that
    // provider.
    return MembersInjectors.injectMembers(membersInjector, new HttpResponseMapper(retrofitProvider.get()));
  }

  public static Factory<HttpResponseMapper> create(
      MembersInjector<HttpResponseMapper> membersInjector, Provider<Retrofit> retrofitProvider) {
    return new HttpResponseMapper_Factory(membersInjector, retrofitProvider);
  }
}
