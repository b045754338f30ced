/*
 * Turns GrabSDKModule.createDeviceUtils into a Factory. Each get() fetches the Context from the
 * provider and builds a new DeviceUtils, because the component does not cache this factory.
 */
package com.solrazo.passenger.di.module;

import android.content.Context;

import com.solrazo.passenger.utils.DeviceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GrabSDKModule_ProvideDeviceUtilsFactory implements Factory<DeviceUtils> {
    private final GrabSDKModule module;
    private final Provider<Context> contextProvider;

    public GrabSDKModule_ProvideDeviceUtilsFactory(GrabSDKModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        // The only null check on the provider; without assertions enabled, a null provider
        // surfaces as NullPointerException on the first get().
        assert contextProvider!= null;
        this.contextProvider = contextProvider;
    }

    @Override
    public DeviceUtils get() {
        return provideDeviceUtils();
    }

    /**
     * A null result throws NullPointerException with this message.
     */
    public DeviceUtils provideDeviceUtils() {
        return Preconditions.checkNotNull(
                module.createDeviceUtils(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DeviceUtils> create(GrabSDKModule module, Provider<Context> contextProvider) {
        return new GrabSDKModule_ProvideDeviceUtilsFactory(module, contextProvider);
    }
}
