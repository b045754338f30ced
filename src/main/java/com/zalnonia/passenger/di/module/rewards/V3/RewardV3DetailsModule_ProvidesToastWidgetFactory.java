/*
 * Creates a ToastWidget from the module's stored context on each get call. Unlike the ColorUtils
 * factory, it takes no Context provider, because the module already holds one.
 */
package com.zalnonia.passenger.di.module.rewards.V3;

import com.zalnonia.passenger.utils.ToastWidget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardV3DetailsModule_ProvidesToastWidgetFactory implements Factory<ToastWidget> {
    private final RewardV3DetailsModule module;

    public RewardV3DetailsModule_ProvidesToastWidgetFactory(RewardV3DetailsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ToastWidget get() {
        // Each call builds a new widget; a null return from the module throws NullPointerException
        // with this message.
        return Preconditions.checkNotNull(
            module.provideToastWidget(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ToastWidget> create(RewardV3DetailsModule module) {
        return new RewardV3DetailsModule_ProvidesToastWidgetFactory(module);
    }
}
