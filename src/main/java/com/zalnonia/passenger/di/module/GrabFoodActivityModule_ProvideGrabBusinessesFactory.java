/*
 * Exposes the business list held by GrabFoodActivityModule as a Factory; every get() returns that
 * one list object rather than a copy.
 */
package com.zalnonia.passenger.di.module;

import com.solrazo.passenger.rest.v3.models.Business;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class GrabFoodActivityModule_ProvideGrabBusinessesFactory implements
        Factory<List<Business>> {

    private final GrabFoodActivityModule module;

    public GrabFoodActivityModule_ProvideGrabBusinessesFactory(
            GrabFoodActivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public List<Business> get() {
        // An empty list passes this check; only a null list throws NullPointerException.
        return Preconditions.checkNotNull(module.getGrabBusinesses(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<List<Business>> create(
            GrabFoodActivityModule module) {
        return new GrabFoodActivityModule_ProvideGrabBusinessesFactory(module);
    }
}
