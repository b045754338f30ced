/*
 * Injects the hitch driver cash-out activity through one inject method.
 */
package com.zalnonia.passenger.di.component.hitch;

import com.zalnonia.passenger.hitch.cashless.cashout.HitchDriverCashOutActivity;

public interface HitchCashOutComponent {
    void inject(HitchDriverCashOutActivity activity);
}
