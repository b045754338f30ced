/*
 * Supplies the application as a PassengerApplication through the module's cast of its stored
 * Application, returning the same object on each get().
 */
package com.zalnonia.passenger.di.module;

import com.zalnonia.passenger.PassengerApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GrabApplicationModule_ProvidePassengerApplicationFactory implements Factory<PassengerApplication> {

    private final GrabApplicationModule module;

    public GrabApplicationModule_ProvidePassengerApplicationFactory(GrabApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PassengerApplication get() {
        // A stored Application that is not a PassengerApplication throws ClassCastException inside
        // the module; a null application passes the cast and then throws NullPointerException
        // here.
        return Preconditions.checkNotNull(module.getPassengerApplication(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PassengerApplication> create(GrabApplicationModule module) {
        return new GrabApplicationModule_ProvidePassengerApplicationFactory(module);
    }
}
