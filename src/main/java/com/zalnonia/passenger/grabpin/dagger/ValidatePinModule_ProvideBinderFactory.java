/*
 * Supplies the IRxBinder held by a ValidatePinModule, reading it through getBinder on each get
 * call.
 */
package com.zalnonia.passenger.grabpin.dagger;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ValidatePinModule_ProvideBinderFactory implements Factory<IRxBinder> {
    private final ValidatePinModule module;

    public ValidatePinModule_ProvideBinderFactory(ValidatePinModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public IRxBinder get() {
        // A null binder stored in the module makes this throw a NullPointerException.
        return Preconditions.checkNotNull(this.module.getBinder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IRxBinder> create(ValidatePinModule module) {
        return new ValidatePinModule_ProvideBinderFactory(module);
    }
}
