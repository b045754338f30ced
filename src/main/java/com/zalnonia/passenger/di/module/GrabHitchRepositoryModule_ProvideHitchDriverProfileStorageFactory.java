/*
 * Provides HitchDriverProfileStorage by reading module.getHitchDriverProfileStorage() on every
 * get(); no Provider inputs are needed, so create() takes only the module.
 */
package com.zalnonia.passenger.di.module;

import com.solrazo.passenger.storage.HitchDriverProfileStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GrabHitchRepositoryModule_ProvideHitchDriverProfileStorageFactory implements Factory<HitchDriverProfileStorage> {
  private final GrabHitchRepositoryModule module;

  public GrabHitchRepositoryModule_ProvideHitchDriverProfileStorageFactory(GrabHitchRepositoryModule module) {
    // Checked only when assertions are enabled; a null module otherwise fails with
    // NullPointerException at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public HitchDriverProfileStorage get() {
    return provideHitchDriverProfileStorage();
  }

  public HitchDriverProfileStorage provideHitchDriverProfileStorage() {
    // A null storage is rejected here with NullPointerException.
    return Preconditions.checkNotNull(
        module.getHitchDriverProfileStorage(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HitchDriverProfileStorage> create(GrabHitchRepositoryModule module) {
    return new GrabHitchRepositoryModule_ProvideHitchDriverProfileStorageFactory(module);
  }
}
