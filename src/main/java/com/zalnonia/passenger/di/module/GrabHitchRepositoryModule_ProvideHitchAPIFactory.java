/*
 * Exposes whatever module.getGrabHitchAPI() returns through the Factory interface, with no other
 * dependencies: get() calls provideHitchApi(), which null-checks the result.
 */
package com.zalnonia.passenger.di.module;

import com.solrazo.passenger.rest.GrabHitchAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GrabHitchRepositoryModule_ProvideHitchAPIFactory implements Factory<GrabHitchAPI> {
  private final GrabHitchRepositoryModule module;

  public GrabHitchRepositoryModule_ProvideHitchAPIFactory(GrabHitchRepositoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GrabHitchAPI get() {
    return provideHitchApi();
  }

  public GrabHitchAPI provideHitchApi() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.getGrabHitchAPI(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GrabHitchAPI> create(GrabHitchRepositoryModule module) {
    return new GrabHitchRepositoryModule_ProvideHitchAPIFactory(module);
  }
}
