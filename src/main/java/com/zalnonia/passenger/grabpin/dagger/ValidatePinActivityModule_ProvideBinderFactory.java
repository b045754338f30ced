/*
 * Supplies the IRxBinder held by a ValidatePinActivityModule, reading it from the module on each
 * get call.
 */
package com.zalnonia.passenger.grabpin.dagger;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ValidatePinActivityModule_ProvideBinderFactory implements Factory<IRxBinder> {
    private final ValidatePinActivityModule module;

    public ValidatePinActivityModule_ProvideBinderFactory(ValidatePinActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public IRxBinder get() {
        // A null binder in the module makes checkNotNull throw a NullPointerException here.
        return Preconditions.checkNotNull(this.module.getBinder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IRxBinder> create(ValidatePinActivityModule module) {
        return new ValidatePinActivityModule_ProvideBinderFactory(module);
    }
}
