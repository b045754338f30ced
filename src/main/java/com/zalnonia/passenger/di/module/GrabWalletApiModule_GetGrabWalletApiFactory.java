/*
 * Provides GrabWalletAPI through Factory: get() calls the module's createGrabWalletApi, which
 * returns ProdGrabWalletAPI.getInstance(), and rejects a null result.
 */
package com.zalnonia.passenger.di.module;

import com.solrazo.passenger.rest.GrabWalletAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GrabWalletApiModule_GetGrabWalletApiFactory implements Factory<GrabWalletAPI> {
  private final GrabWalletApiModule module;

  public GrabWalletApiModule_GetGrabWalletApiFactory(GrabWalletApiModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public GrabWalletAPI get() {
    return provideGrabWalletApi();
  }

  public GrabWalletAPI provideGrabWalletApi() {
    // Null from the module throws NullPointerException with this message rather than being
    // returned.
    return Preconditions.checkNotNull(
        module.createGrabWalletApi(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GrabWalletAPI> create(GrabWalletApiModule module) {
    return new GrabWalletApiModule_GetGrabWalletApiFactory(module);
  }
}
