/*
 * Injects the activity that sends credit transfers, through one method.
 */
package com.zalnonia.passenger.di.component.grabpay;

import com.zalnonia.passenger.wallet.credits.transfer.SendCreditsActivity;

public interface SendCreditsComponent {
    void inject(SendCreditsActivity activity);
}
