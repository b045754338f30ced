/*
 * Provides the navigation view held by HitchNavigatorModule to Dagger. create yields a factory
 * bound to one module, and each get() returns that module's stored view, failing with
 * NullPointerException if the view given to the module was null.
 */
package com.zalnonia.passenger.di.module.hitch;

import com.zalnonia.passenger.hitch.navigation.HitchNavigationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HitchNavigatorModule_ProvideViewFactory implements Factory<HitchNavigationContract.View>{
    private final HitchNavigatorModule module;

    public HitchNavigatorModule_ProvideViewFactory(HitchNavigatorModule module) {
        assert (module != null);
        this.module = module;
    }

    @Override
    public HitchNavigationContract.View get() {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HitchNavigationContract.View> create(HitchNavigatorModule module) {
        return new HitchNavigatorModule_ProvideViewFactory(module);
    }

}
