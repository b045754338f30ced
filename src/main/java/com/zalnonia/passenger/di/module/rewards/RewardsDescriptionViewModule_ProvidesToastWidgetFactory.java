/*
 * Supplies a ToastWidget by calling RewardsDescriptionViewModule.createToastWidget(), which wraps
 * the module's stored Context in a new widget each time.
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.utils.ToastWidget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardsDescriptionViewModule_ProvidesToastWidgetFactory implements Factory<ToastWidget> {
    private final RewardsDescriptionViewModule module;

    public RewardsDescriptionViewModule_ProvidesToastWidgetFactory(RewardsDescriptionViewModule module) {
        assert module != null;
        this.module = module;
    }

    /**
     * Because the module returns a newly constructed object, this null check cannot fire, and two
     * get() calls give two distinct widgets.
     */
    @Override
    public ToastWidget get() {
        return Preconditions.checkNotNull(module.createToastWidget(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ToastWidget> create(RewardsDescriptionViewModule module) {
        return new RewardsDescriptionViewModule_ProvidesToastWidgetFactory(module);
    }
}
