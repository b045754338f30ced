/*
 * Supplies the bank-verification View kept by HitchVerifyBankModule through a Dagger Factory.
 * get() returns the module's stored instance each time.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.cashless.bank.HitchVerifyBankContact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchVerifyBankModule_ProvideViewFactory implements Factory<HitchVerifyBankContact.View> {
  private final HitchVerifyBankModule module;

  public HitchVerifyBankModule_ProvideViewFactory(HitchVerifyBankModule module) {  
    // This is checked only when assertions are enabled. Otherwise a null module goes unnoticed
    // here and surfaces as a NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public HitchVerifyBankContact.View get() {  
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HitchVerifyBankContact.View> create(HitchVerifyBankModule module) {  
    return new HitchVerifyBankModule_ProvideViewFactory(module);
  }
}
