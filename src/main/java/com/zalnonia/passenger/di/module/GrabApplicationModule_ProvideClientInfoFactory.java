/*
 * Supplies ClientInfo through GrabApplicationModule.createClientInfo, which constructs a new
 * ClientInfo on every get(), so two injections receive two distinct objects.
 */
package com.zalnonia.passenger.di.module;

import com.zalnonia.passenger.utils.ClientInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GrabApplicationModule_ProvideClientInfoFactory implements Factory<ClientInfo> {

    private final GrabApplicationModule module;

    /**
     * Needs no provider because createClientInfo takes no arguments.
     */
    public GrabApplicationModule_ProvideClientInfoFactory(GrabApplicationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ClientInfo get() {
        return Preconditions.checkNotNull(module.createClientInfo(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ClientInfo> create(GrabApplicationModule module) {
        return new GrabApplicationModule_ProvideClientInfoFactory(module);
    }
}
