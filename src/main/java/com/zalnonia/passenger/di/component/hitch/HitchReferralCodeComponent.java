/*
 * Injects the hitch registration fragment for a referral code, through its single inject method.
 */
package com.zalnonia.passenger.di.component.hitch;

import com.zalnonia.passenger.hitch.register.referralcode.HitchReferralCodeFragment;

public interface HitchReferralCodeComponent {
    void inject(HitchReferralCodeFragment hitchReferralCodeFragment);
}
