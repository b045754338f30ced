/*
 * Hands the referral-code screen's View, as held by HitchReferralCodeModule, to Dagger through a
 * Factory. Each get() reads the module again and rejects a null result.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.register.referralcode.HitchReferralCodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchReferralCodeModule_ProvideViewFactory implements Factory<HitchReferralCodeContract.View> {
  private final HitchReferralCodeModule module;

  public HitchReferralCodeModule_ProvideViewFactory(HitchReferralCodeModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public HitchReferralCodeContract.View get() {  
    // If the module returns a null view, this throws NullPointerException with the message below.
    // A module built with a null view therefore fails when it is injected, not when the view is
    // first used.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HitchReferralCodeContract.View> create(HitchReferralCodeModule module) {  
    return new HitchReferralCodeModule_ProvideViewFactory(module);
  }
}
