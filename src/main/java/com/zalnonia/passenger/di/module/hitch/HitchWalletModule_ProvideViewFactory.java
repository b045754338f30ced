/*
 * Exposes the wallet View stored in HitchWalletModule through a Dagger Factory. Every get()
 * returns that same stored instance.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.cashless.wallet.HitchDriverWalletContact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchWalletModule_ProvideViewFactory implements Factory<HitchDriverWalletContact.View> {
  private final HitchWalletModule module;

  public HitchWalletModule_ProvideViewFactory(HitchWalletModule module) {  
    // With assertions off, a null module passes this check, and get() then fails with
    // NullPointerException.
    assert module != null;
    this.module = module;
  }

  @Override
  public HitchDriverWalletContact.View get() {  
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HitchDriverWalletContact.View> create(HitchWalletModule module) {  
    return new HitchWalletModule_ProvideViewFactory(module);
  }

}
