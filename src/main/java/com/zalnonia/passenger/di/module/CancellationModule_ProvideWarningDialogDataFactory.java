/*
 * Exposes the WarningDialogData stored in a CancellationModule as a Factory, returning that same
 * object on every get().
 */
package com.zalnonia.passenger.di.module;

import com.zalnonia.passenger.tracking.WarningDialogData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CancellationModule_ProvideWarningDialogDataFactory implements
        Factory<WarningDialogData> {

    private final CancellationModule module;

    public CancellationModule_ProvideWarningDialogDataFactory(CancellationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public WarningDialogData get() {
        // If the module was constructed with null data, every call throws NullPointerException
        // here rather than returning null.
        return Preconditions.checkNotNull(module.getWarningDialogData(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WarningDialogData> create(CancellationModule module) {
        return new CancellationModule_ProvideWarningDialogDataFactory(module);
    }
}
