/*
 * Supplies the ValidatePinContract view held by a ValidatePinModule, reading it through getView
 * each time get runs.
 */
package com.zalnonia.passenger.grabpin.dagger;

import com.zalnonia.passenger.grabpin.contracts.ValidatePinContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ValidatePinModule_ProvideViewFactory implements Factory<ValidatePinContract.View> {
    private final ValidatePinModule module;

    public ValidatePinModule_ProvideViewFactory(ValidatePinModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ValidatePinContract.View get() {
        // If the module holds a null view, checkNotNull throws a NullPointerException rather than
        // returning null.
        return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ValidatePinContract.View> create(ValidatePinModule module) {
        return new ValidatePinModule_ProvideViewFactory(module);
    }
}
