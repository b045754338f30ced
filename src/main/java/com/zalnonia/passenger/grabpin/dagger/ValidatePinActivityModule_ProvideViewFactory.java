/*
 * Supplies the ValidatePinActivityContract view stored in a ValidatePinActivityModule, fetching it
 * through getView each time get is called.
 */
package com.zalnonia.passenger.grabpin.dagger;

import com.zalnonia.passenger.grabpin.contracts.ValidatePinActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ValidatePinActivityModule_ProvideViewFactory implements Factory<ValidatePinActivityContract.View> {
    private final ValidatePinActivityModule module;

    public ValidatePinActivityModule_ProvideViewFactory(ValidatePinActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ValidatePinActivityContract.View get() {
        // If the module holds a null view, this throws a NullPointerException with the given
        // message instead of passing null on.
        return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ValidatePinActivityContract.View> create(ValidatePinActivityModule module) {
        return new ValidatePinActivityModule_ProvideViewFactory(module);
    }
}
