/*
 * Injects the activity that binds a bank card for hitch cashless payments.
 */
package com.zalnonia.passenger.di.component.hitch;

import com.zalnonia.passenger.hitch.cashless.bank.HitchBindBankCardActivity;

public interface HitchBindBankCardComponent {
    void inject(HitchBindBankCardActivity activity);
}
