/*
 * Injects the activity that tops up credits by card, via one method.
 */
package com.zalnonia.passenger.di.component.grabpay;

import com.zalnonia.passenger.wallet.credits.topup.TopUpViaCardActivity;

public interface TopUpViaCardComponent {
    void inject(TopUpViaCardActivity topUpViaCardActivity);
}
