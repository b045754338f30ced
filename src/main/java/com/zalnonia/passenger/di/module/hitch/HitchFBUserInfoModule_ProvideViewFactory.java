/*
 * Provides the view stored in HitchFBUserInfoModule to Dagger. create builds one factory per
 * module, and every get() reads the module's field again, so all injection points receive the view
 * object the module was constructed with.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.register.fbconnect.HitchFBUserInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchFBUserInfoModule_ProvideViewFactory implements Factory<HitchFBUserInfoContract.View> {
    private final HitchFBUserInfoModule module;

    public HitchFBUserInfoModule_ProvideViewFactory(HitchFBUserInfoModule module) {
        // Checked only when the JVM runs with assertions enabled.
        assert (module != null);
        this.module = module;
    }

    @Override
    public HitchFBUserInfoContract.View get() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HitchFBUserInfoContract.View> create(HitchFBUserInfoModule module) {
        return new HitchFBUserInfoModule_ProvideViewFactory(module);
    }
}
