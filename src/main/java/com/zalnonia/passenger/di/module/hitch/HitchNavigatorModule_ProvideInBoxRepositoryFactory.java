/*
 * Provides an inbox repository through HitchNavigatorModule. Because the module constructs a fresh
 * InboxRepository each time, every get() on this factory returns a new object rather than a shared
 * one.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.notification.InboxContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchNavigatorModule_ProvideInBoxRepositoryFactory implements Factory<InboxContract.Repository> {

    private final HitchNavigatorModule module;

    public HitchNavigatorModule_ProvideInBoxRepositoryFactory(HitchNavigatorModule module) {
        assert(module != null);
        this.module = module;
    }

    @Override
    public InboxContract.Repository get() {
        // A freshly constructed repository is never null, so this check never throws here.
        return Preconditions.checkNotNull(module.provideInBoxRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InboxContract.Repository> create(HitchNavigatorModule module) {
        return new HitchNavigatorModule_ProvideInBoxRepositoryFactory(module);
    }

}
