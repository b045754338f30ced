/*
 * Injects the activity that verifies a hitch bank account, via one method.
 */
package com.zalnonia.passenger.di.component.hitch;

import com.zalnonia.passenger.hitch.cashless.bank.HitchVerifyBankActivity;

public interface HitchVerifyBankComponent {
    void inject(HitchVerifyBankActivity activity);
}
