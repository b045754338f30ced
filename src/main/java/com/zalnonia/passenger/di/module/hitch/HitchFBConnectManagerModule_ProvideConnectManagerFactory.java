/*
 * Exposes the connect manager held by HitchFBConnectManagerModule to Dagger. Each get() returns
 * whatever the module holds, which is the single instance built in the module's constructor, so
 * injected users share one manager.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.HitchFaceBookConnectManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchFBConnectManagerModule_ProvideConnectManagerFactory implements Factory<HitchFaceBookConnectManager> {
    private final HitchFBConnectManagerModule module;

    public HitchFBConnectManagerModule_ProvideConnectManagerFactory(HitchFBConnectManagerModule module) {
        assert (module != null);
        this.module = module;
    }

    @Override
    public HitchFaceBookConnectManager get() {
        // A null manager fails here with NullPointerException.
        return Preconditions.checkNotNull(module.getConnectManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HitchFaceBookConnectManager> create(HitchFBConnectManagerModule module) {
        return new HitchFBConnectManagerModule_ProvideConnectManagerFactory(module);
    }
}
