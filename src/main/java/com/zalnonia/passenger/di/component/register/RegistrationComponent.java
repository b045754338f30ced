/*
 * Exposes a map from class keys to providers of sub-component builders, so callers can look up a
 * builder by type.
 */
package com.zalnonia.passenger.di.component.register;

import com.zalnonia.passenger.di.component.SubComponentBuilder;

import java.util.Map;

import javax.inject.Provider;

public interface RegistrationComponent {

    Map<Class<?>, Provider<SubComponentBuilder>> getSubComponentBuilders();

    interface Builder extends SubComponentBuilder<RegistrationComponent> {
    }
}
