/*
 * Returns the module's HitchUserStorage from get(), calling module.getHitchUserStorage() each time
 * and rejecting null.
 */
package com.zalnonia.passenger.di.module;

import com.solrazo.passenger.storage.HitchUserStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GrabHitchRepositoryModule_ProvideHitchUserStorageFactory implements Factory<HitchUserStorage> {
  private final GrabHitchRepositoryModule module;

  public GrabHitchRepositoryModule_ProvideHitchUserStorageFactory(GrabHitchRepositoryModule module) {
    // Assertion-only check; with assertions disabled a null module gets through until get()
    // dereferences it.
    assert module != null;
    this.module = module;
  }

  @Override
  public HitchUserStorage get() {
    return provideHitchUserStorage();
  }

  public HitchUserStorage provideHitchUserStorage() {
    // Null from the module raises NullPointerException carrying this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.getHitchUserStorage(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HitchUserStorage> create(GrabHitchRepositoryModule module) {
    return new GrabHitchRepositoryModule_ProvideHitchUserStorageFactory(module);
  }
}
