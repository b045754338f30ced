/*
 * Gives the IRxBinder held by a BaseRxBinderModule on each get() request, rejecting a null one.
 */
package com.zalnonia.passenger;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseRxBinderModule_ProvideRxBinderFactory implements Factory<IRxBinder> {
    private final BaseRxBinderModule module;

    public BaseRxBinderModule_ProvideRxBinderFactory(BaseRxBinderModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public IRxBinder get() {
        return provideRxBinder();
    }

    public IRxBinder provideRxBinder() {
        // A module built with a null binder fails here on the first request, not when the module
        // is created.
        return Preconditions.checkNotNull(this.module.getRxBinder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IRxBinder> create(BaseRxBinderModule module) {
        return new BaseRxBinderModule_ProvideRxBinderFactory(module);
    }
}
