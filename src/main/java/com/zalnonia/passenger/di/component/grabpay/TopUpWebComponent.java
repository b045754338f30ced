/*
 * Injects the web-based credits top-up activity through one inject method.
 */
package com.zalnonia.passenger.di.component.grabpay;

import com.zalnonia.passenger.wallet.credits.topup.TopUpWebActivity;

public interface TopUpWebComponent {
    void inject(TopUpWebActivity activity);
}
