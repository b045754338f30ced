/*
 * Supplies the Application for Dagger by calling the module's getApplication on each get(), with
 * nothing cached. If the module returns null, checkNotNull throws a NullPointerException with the
 * message below instead of handing null on.
 */
package com.zalnonia.passenger.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GrabApplicationModule_ProvideApplicationFactory implements Factory<Application> {

    private final GrabApplicationModule module;

    public GrabApplicationModule_ProvideApplicationFactory(GrabApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Application get() {
        return Preconditions.checkNotNull(module.getApplication(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Application> create(GrabApplicationModule module) {
        return new GrabApplicationModule_ProvideApplicationFactory(module);
    }
}
