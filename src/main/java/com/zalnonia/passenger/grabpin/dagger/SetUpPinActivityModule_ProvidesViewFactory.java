/*
 * Supplies the SetUpPinActivityContract view stored in a SetUpPinActivityModule, reading it
 * through getView each time get is called.
 */
package com.zalnonia.passenger.grabpin.dagger;

import com.zalnonia.passenger.grabpin.contracts.SetUpPinActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetUpPinActivityModule_ProvidesViewFactory implements Factory<SetUpPinActivityContract.View> {
    private final SetUpPinActivityModule module;

    public SetUpPinActivityModule_ProvidesViewFactory(SetUpPinActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SetUpPinActivityContract.View get() {
        // A null view in the module makes checkNotNull throw a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SetUpPinActivityContract.View> create(SetUpPinActivityModule module) {
        return new SetUpPinActivityModule_ProvidesViewFactory(module);
    }
}
