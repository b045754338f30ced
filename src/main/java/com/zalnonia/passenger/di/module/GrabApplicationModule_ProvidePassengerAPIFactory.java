/*
 * Supplies PassengerAPI by delegating to GrabApplicationModule.getPassengerAPI, which returns
 * PassengerAPI.getInstance(); each get() therefore yields whatever that static accessor yields at
 * the time.
 */
package com.zalnonia.passenger.di.module;

import com.solrazo.passenger.rest.PassengerAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GrabApplicationModule_ProvidePassengerAPIFactory implements Factory<PassengerAPI> {

    private final GrabApplicationModule module;

    public GrabApplicationModule_ProvidePassengerAPIFactory(GrabApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PassengerAPI get() {
        // Throws NullPointerException with the message below if getInstance() returned null.
        return Preconditions.checkNotNull(module.getPassengerAPI(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PassengerAPI> create(GrabApplicationModule module) {
        return new GrabApplicationModule_ProvidePassengerAPIFactory(module);
    }
}
