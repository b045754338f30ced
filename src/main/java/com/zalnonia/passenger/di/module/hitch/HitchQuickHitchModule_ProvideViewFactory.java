/*
 * Provides the quick-hitch view from HitchQuickHitchModule to Dagger. Every get() returns the
 * module's stored view or throws NullPointerException if it is null.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.dashboard.quickhitch.HitchQuickHitchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchQuickHitchModule_ProvideViewFactory implements Factory<HitchQuickHitchContract.View> {
    private final HitchQuickHitchModule module;

    public HitchQuickHitchModule_ProvideViewFactory(HitchQuickHitchModule module) {
        // Checked only when assertions are enabled; otherwise a null module surfaces as an
        // exception in get().
        assert (module != null);
        this.module = module;
    }

    @Override
    public HitchQuickHitchContract.View get() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HitchQuickHitchContract.View> create(HitchQuickHitchModule module) {
        return new HitchQuickHitchModule_ProvideViewFactory(module);
    }
}
