/*
 * Wraps GrabApplicationModule.getCashlessManager as a Factory; each get() delegates to the module,
 * which returns CashlessManager.getInstance() rather than building a new object.
 */
package com.zalnonia.passenger.di.module;

import com.zalnonia.passenger.wallet.CashlessManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GrabApplicationModule_GetCashlessManagerFactory implements
        Factory<CashlessManager> {

    private final GrabApplicationModule module;

    public GrabApplicationModule_GetCashlessManagerFactory(GrabApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CashlessManager get() {
        // A null from getInstance() becomes a NullPointerException here rather than a null
        // injection.
        return Preconditions.checkNotNull(module.getCashlessManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CashlessManager> create(GrabApplicationModule module) {
        return new GrabApplicationModule_GetCashlessManagerFactory(module);
    }
}
