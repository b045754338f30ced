/*
 * Dagger factory that builds a new GrabNowRepositoryImpl on each get(), reading the API from its
 * provider at that moment rather than at construction.
 */
package com.zalnonia.passenger.grabnow.mvp;

import com.solrazo.passenger.rest.service.IGrabNowApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrabNowRepositoryImpl_Factory implements Factory<GrabNowRepositoryImpl> {
  private final Provider<IGrabNowApi> apiProvider;

  public GrabNowRepositoryImpl_Factory(Provider<IGrabNowApi> apiProvider) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null provider fails
    // later, in get().
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public GrabNowRepositoryImpl get() {
    return new GrabNowRepositoryImpl(apiProvider.get());
  }

  public static Factory<GrabNowRepositoryImpl> create(Provider<IGrabNowApi> apiProvider) {
    return new GrabNowRepositoryImpl_Factory(apiProvider);
  }
}
