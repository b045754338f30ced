/*
 * Injects the wallet's add card activity through one inject method.
 */
package com.zalnonia.passenger.di.component.grabpay;

import com.zalnonia.passenger.wallet.creditcard.AddCardActivity;

public interface AddCardComponent {
    void inject(AddCardActivity activity);
}
