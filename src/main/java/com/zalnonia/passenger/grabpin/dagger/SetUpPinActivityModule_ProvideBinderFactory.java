/*
 * Supplies the IRxBinder held by a SetUpPinActivityModule, reading it from the module on each get
 * call.
 */
package com.zalnonia.passenger.grabpin.dagger;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetUpPinActivityModule_ProvideBinderFactory implements Factory<IRxBinder> {
    private final SetUpPinActivityModule module;

    public SetUpPinActivityModule_ProvideBinderFactory(SetUpPinActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public IRxBinder get() {
        // If the module holds a null binder, this throws a NullPointerException here instead of
        // passing null on.
        return Preconditions.checkNotNull(this.module.getBinder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IRxBinder> create(SetUpPinActivityModule module) {
        return new SetUpPinActivityModule_ProvideBinderFactory(module);
    }
}
