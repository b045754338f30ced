/*
 * Returns whatever CashlessManager.getInstance() yields on each call rather than constructing one.
 */
package com.zalnonia.passenger.di.module;

import com.zalnonia.passenger.cashless.CashlessManager;

public class CashlessManagerModule {
    public CashlessManager getCashlessManager() {
        return CashlessManager.getInstance();
    }
}
