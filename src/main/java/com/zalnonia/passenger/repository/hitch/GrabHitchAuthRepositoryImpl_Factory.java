/*
 * Dagger factory for GrabHitchAuthRepositoryImpl, built from three providers: driver profile
 * storage, the auth API and the response mapper. The constructor stores the providers after
 * assertion checks, which take effect only when assertions are enabled. Each get() calls every
 * provider once and builds a new repository, so the factory holds no instance of its own. create()
 * is a static wrapper around the constructor.
 */
package com.zalnonia.passenger.repository.hitch;

import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.zalnonia.passenger.rest.service.GrabHitchAuthApi;
import com.zalnonia.passenger.utils.HitchResponseMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrabHitchAuthRepositoryImpl_Factory implements Factory<GrabHitchAuthRepositoryImpl> {
  private final Provider<HitchDriverProfileStorage> hitchDriverProfileStorageProvider;

  private final Provider<GrabHitchAuthApi> grabHitchAuthApiProvider;

  private final Provider<HitchResponseMapper> hitchResponseMapperProvider;

  public GrabHitchAuthRepositoryImpl_Factory(
      Provider<HitchDriverProfileStorage> hitchDriverProfileStorageProvider,
      Provider<GrabHitchAuthApi> grabHitchAuthApiProvider,
      Provider<HitchResponseMapper> hitchResponseMapperProvider) {
    assert hitchDriverProfileStorageProvider != null;
    this.hitchDriverProfileStorageProvider = hitchDriverProfileStorageProvider;
    assert grabHitchAuthApiProvider != null;
    this.grabHitchAuthApiProvider = grabHitchAuthApiProvider;
    assert hitchResponseMapperProvider != null;
    this.hitchResponseMapperProvider = hitchResponseMapperProvider;
  }

  @Override
  public GrabHitchAuthRepositoryImpl get() {
    // The provider results must follow the repository constructor's order: storage, then the API,
    // then the mapper.
    return new GrabHitchAuthRepositoryImpl(
        hitchDriverProfileStorageProvider.get(),
        grabHitchAuthApiProvider.get(),
        hitchResponseMapperProvider.get());
  }

  public static Factory<GrabHitchAuthRepositoryImpl> create(
      Provider<HitchDriverProfileStorage> hitchDriverProfileStorageProvider,
      Provider<GrabHitchAuthApi> grabHitchAuthApiProvider,
      Provider<HitchResponseMapper> hitchResponseMapperProvider) {
    return new GrabHitchAuthRepositoryImpl_Factory(
        hitchDriverProfileStorageProvider, grabHitchAuthApiProvider, hitchResponseMapperProvider);
  }
}
