/*
 * Provides the how-it-works view from HitchHowItWorkModule; this factory does not supply the Rx
 * binder, which the module passes to its base class. Each get() returns the module's stored view
 * or throws NullPointerException if it is null.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.onthego.HitchHowItWorkContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchHowItWorkModule_ProvideViewFactory implements Factory<HitchHowItWorkContract.View>{
    private final HitchHowItWorkModule module;

    public HitchHowItWorkModule_ProvideViewFactory(HitchHowItWorkModule module) {
        assert (module != null);
        this.module = module;
    }

    @Override
    public HitchHowItWorkContract.View get() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HitchHowItWorkContract.View> create(HitchHowItWorkModule module) {
        return new HitchHowItWorkModule_ProvideViewFactory(module);
    }
}
