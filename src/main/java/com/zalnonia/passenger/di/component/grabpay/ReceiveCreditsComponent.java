/*
 * Injects the activity that receives credit transfers, through one method.
 */
package com.zalnonia.passenger.di.component.grabpay;

import com.zalnonia.passenger.wallet.credits.transfer.ReceiveCreditsActivity;

public interface ReceiveCreditsComponent {
    void inject(ReceiveCreditsActivity activity);
}
