/*
 * Supplies the UpdatePinContract view held by an UpdatePinActivityModule, reading it through
 * getView on each get call.
 */
package com.zalnonia.passenger.grabpin.dagger;

import com.zalnonia.passenger.grabpin.contracts.UpdatePinContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UpdatePinActivityModule_ProvideUpdatePinViewFactory implements Factory<UpdatePinContract.View> {
    private final UpdatePinActivityModule module;

    public UpdatePinActivityModule_ProvideUpdatePinViewFactory(UpdatePinActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public UpdatePinContract.View get() {
        // If the module holds a null view, checkNotNull throws a NullPointerException with this
        // message instead of returning null.
        return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UpdatePinContract.View> create(UpdatePinActivityModule module) {
        return new UpdatePinActivityModule_ProvideUpdatePinViewFactory(module);
    }
}
