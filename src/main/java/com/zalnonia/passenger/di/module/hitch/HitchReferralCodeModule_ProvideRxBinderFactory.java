/*
 * Supplies the IRxBinder held by a HitchReferralCodeModule to Dagger as a Factory. It reads the
 * binder from the module on each get() call and fails rather than handing out null.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchReferralCodeModule_ProvideRxBinderFactory implements Factory<IRxBinder> {
    private final HitchReferralCodeModule module;

    public HitchReferralCodeModule_ProvideRxBinderFactory(HitchReferralCodeModule module) {
        // This check runs only when assertions are enabled. Without them a null module is stored
        // here, and the failure shows up later as a NullPointerException inside get().
        assert module != null;
        this.module = module;
    }

    @Override
    public IRxBinder get() {
        return Preconditions.checkNotNull(
                module.getRxBinder(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IRxBinder> create(HitchReferralCodeModule module) {
        return new HitchReferralCodeModule_ProvideRxBinderFactory(module);
    }
}
