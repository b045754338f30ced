/*
 * Supplies the SetupPinFragment.ISetupPinCallbacks held by a SetupPinModule, reading them through
 * getCallbacks on each get call.
 */
package com.zalnonia.passenger.grabpin.dagger;

import com.zalnonia.passenger.grabpin.presentation.fragments.SetupPinFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetupPinModule_ProvideSetupPinCallBacksFactory implements Factory<SetupPinFragment.ISetupPinCallbacks> {
    private final SetupPinModule module;

    public SetupPinModule_ProvideSetupPinCallBacksFactory(SetupPinModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SetupPinFragment.ISetupPinCallbacks get() {
        // Null callbacks in the module make checkNotNull throw a NullPointerException with this
        // message, so the fragment never gets them as null.
        return Preconditions.checkNotNull(this.module.getCallbacks(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SetupPinFragment.ISetupPinCallbacks> create(SetupPinModule module) {
        return new SetupPinModule_ProvideSetupPinCallBacksFactory(module);
    }
}
