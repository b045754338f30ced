/*
 * Exposes the activity stored in a HitchSwitchingModule as a Dagger Factory. get() returns the
 * module's stored instance, so every call yields the same activity object.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.dashboard.HitchSwitchingActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchSwitchingModule_ProvideActivityFactory implements Factory<HitchSwitchingActivity> {
    private final HitchSwitchingModule module;

    public HitchSwitchingModule_ProvideActivityFactory(HitchSwitchingModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public HitchSwitchingActivity get() {
        // Throws NullPointerException with this message if the module was built with a null
        // activity.
        return Preconditions.checkNotNull(
                module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HitchSwitchingActivity> create(HitchSwitchingModule module) {
        return new HitchSwitchingModule_ProvideActivityFactory(module);
    }
}
