/*
 * Wraps CashlessManagerModule's accessor in a Factory; each get() asks the module again and turns
 * a null result into a NullPointerException.
 */
package com.zalnonia.passenger.di.module;

import com.zalnonia.passenger.cashless.CashlessManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CashlessManagerModule_GetCashlessManagerFactory
        implements Factory<CashlessManager> {
    private final CashlessManagerModule module;

    public CashlessManagerModule_GetCashlessManagerFactory(CashlessManagerModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CashlessManager get() {
        // Nothing is cached here, so whether callers share one manager depends on what getInstance
        // returns, not on this factory.
        return Preconditions.checkNotNull(
                module.getCashlessManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CashlessManager> create(CashlessManagerModule module) {
        return new CashlessManagerModule_GetCashlessManagerFactory(module);
    }
}
