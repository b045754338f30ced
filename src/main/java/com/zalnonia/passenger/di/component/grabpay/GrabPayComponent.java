/*
 * Injects the main wallet activity through its single inject method.
 */
package com.zalnonia.passenger.di.component.grabpay;

import com.zalnonia.passenger.wallet.main.GrabPayActivity;

public interface GrabPayComponent {
    void inject(GrabPayActivity activity);
}
