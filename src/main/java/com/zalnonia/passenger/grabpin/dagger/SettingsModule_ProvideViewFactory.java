/*
 * Supplies the SettingsContract view held by a SettingsModule, fetching it through getView on
 * every get call.
 */
package com.zalnonia.passenger.grabpin.dagger;

import com.zalnonia.passenger.grabpin.contracts.SettingsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsModule_ProvideViewFactory implements Factory<SettingsContract.View> {
    private final SettingsModule module;

    public SettingsModule_ProvideViewFactory(SettingsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SettingsContract.View get() {
        // If the module holds a null view, this throws a NullPointerException rather than
        // returning null.
        return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SettingsContract.View> create(SettingsModule module) {
        return new SettingsModule_ProvideViewFactory(module);
    }
}
