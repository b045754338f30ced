/*
 * Supplies the Gson that GrabRidesModule builds, calling provideGson on each get and throwing
 * NullPointerException if it returns null.
 */
package com.solrazo.passenger.rest.v3;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GrabRidesModule_ProvideGsonFactory implements Factory<Gson> {
    private final GrabRidesModule module;

    public GrabRidesModule_ProvideGsonFactory(GrabRidesModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Gson get() {
        return Preconditions.checkNotNull(
                module.provideGson(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Gson> create(GrabRidesModule module) {
        return new GrabRidesModule_ProvideGsonFactory(module);
    }
}
