/*
 * Injects the wallet's add payment activity through one inject method.
 */
package com.zalnonia.passenger.di.component.grabpay;

import com.zalnonia.passenger.wallet.add.AddPaymentActivity;

public interface AddPaymentComponent {
    void inject(AddPaymentActivity activity);
}
