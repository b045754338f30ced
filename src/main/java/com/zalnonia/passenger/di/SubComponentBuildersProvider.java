/*
 * Exposes a map from a class key to a Provider of SubComponentBuilder for lookup.
 */
package com.zalnonia.passenger.di;

import com.zalnonia.passenger.di.component.SubComponentBuilder;

import java.util.Map;

import javax.inject.Provider;

public interface SubComponentBuildersProvider {
    Map<Class<?>, Provider<SubComponentBuilder>> getSubComponentBuilders();
}
