/*
 * Wraps the given CashlessManager in a new PaymentsUtils each time getPaymentsUtils is called.
 */
package com.zalnonia.passenger.di.module;

import com.zalnonia.passenger.wallet.CashlessManager;
import com.zalnonia.passenger.wallet.PaymentsUtils;

public class PaymentsModule {

    public PaymentsUtils getPaymentsUtils(CashlessManager cashlessManager) {
        return new PaymentsUtils(cashlessManager);
    }
}
