/*
 * Injects the credits top-up activity through its single inject method.
 */
package com.zalnonia.passenger.di.component.grabpay;

import com.zalnonia.passenger.wallet.credits.topup.TopUpActivity;

public interface TopUpComponent {
    void inject(TopUpActivity activity);
}
