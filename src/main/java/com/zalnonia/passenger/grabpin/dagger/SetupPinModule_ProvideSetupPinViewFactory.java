/*
 * Supplies the SetupPinContract view held by a SetupPinModule, reading it through getView each
 * time get runs.
 */
package com.zalnonia.passenger.grabpin.dagger;

import com.zalnonia.passenger.grabpin.contracts.SetupPinContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetupPinModule_ProvideSetupPinViewFactory implements Factory<SetupPinContract.View> {
    private final SetupPinModule module;

    public SetupPinModule_ProvideSetupPinViewFactory(SetupPinModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SetupPinContract.View get() {
        // A null view stored in the module triggers a NullPointerException here.
        return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SetupPinContract.View> create(SetupPinModule module) {
        return new SetupPinModule_ProvideSetupPinViewFactory(module);
    }
}
