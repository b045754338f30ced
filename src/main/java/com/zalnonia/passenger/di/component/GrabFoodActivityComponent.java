/*
 * Exposes a class-keyed map of child builder providers, and a nested Builder whose setModule takes
 * a GrabFoodActivityModule and returns the builder so build() can follow.
 */
package com.zalnonia.passenger.di.component;

import com.zalnonia.passenger.di.module.GrabFoodActivityModule;

import java.util.Map;

import javax.inject.Provider;

public interface GrabFoodActivityComponent {

    Map<Class<?>, Provider<SubComponentBuilder>> getSubComponentBuilders();

    interface Builder extends SubComponentBuilder<GrabFoodActivityComponent> {
        Builder setModule(GrabFoodActivityModule module);
    }
}
