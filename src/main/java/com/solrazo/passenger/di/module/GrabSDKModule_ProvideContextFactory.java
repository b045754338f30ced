/*
 * Exposes GrabSDKModule.getContext() as a Factory. The component wraps it in DoubleCheck, so
 * getContext is called at most once per component.
 */
package com.solrazo.passenger.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GrabSDKModule_ProvideContextFactory implements Factory<Context> {
    private final GrabSDKModule module;

    public GrabSDKModule_ProvideContextFactory(GrabSDKModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        return provideContext();
    }

    /**
     * A module built with a null Context fails here with NullPointerException on first use, not at
     * construction.
     */
    public Context provideContext() {
        return Preconditions.checkNotNull(
                module.getContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(GrabSDKModule module) {
        return new GrabSDKModule_ProvideContextFactory(module);
    }
}
