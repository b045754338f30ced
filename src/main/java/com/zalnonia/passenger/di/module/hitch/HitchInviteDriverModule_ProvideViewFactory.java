/*
 * Provides the invite-driver view held by HitchInviteDriverModule to Dagger, reading the module's
 * field on every get() so each injection gets the same object.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.invite.HitchInviteDriverContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchInviteDriverModule_ProvideViewFactory implements Factory<HitchInviteDriverContract.View> {
    private final HitchInviteDriverModule module;

    public HitchInviteDriverModule_ProvideViewFactory(HitchInviteDriverModule module) {
        assert (module != null);
        this.module = module;
    }

    @Override
    public HitchInviteDriverContract.View get() {
        // If the module was built with a null view, injection fails here with this message rather
        // than passing null on.
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HitchInviteDriverContract.View> create(HitchInviteDriverModule module) {
        return new HitchInviteDriverModule_ProvideViewFactory(module);
    }
}
