/*
 * Supplies ColorUtils by calling RewardsDescriptionViewModule.createColorUtils() on each get();
 * that method builds a new instance around the module's Context.
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.utils.ColorUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardsDescriptionViewModule_ProvidesColorUtilsFactory implements Factory<ColorUtils> {
    private final RewardsDescriptionViewModule module;

    public RewardsDescriptionViewModule_ProvidesColorUtilsFactory(RewardsDescriptionViewModule module){
        assert module != null;
        this.module = module;
    }

    /**
     * The module method always returns a newly constructed object, so this null check never throws
     * for it, and two calls give two distinct instances.
     */
    @Override
    public ColorUtils get(){
        return Preconditions.checkNotNull(module.createColorUtils(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ColorUtils> create(RewardsDescriptionViewModule module){
        return new RewardsDescriptionViewModule_ProvidesColorUtilsFactory(module);
    }
}
