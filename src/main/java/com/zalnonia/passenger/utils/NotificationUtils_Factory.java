/*
 * Dagger factory for NotificationUtils: each get() builds a new instance from the Context the
 * provider returns at that moment, with no caching.
 */
package com.zalnonia.passenger.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationUtils_Factory implements Factory<NotificationUtils> {
    private final Provider<Context> contextProvider;

    public NotificationUtils_Factory(Provider<Context> contextProvider) {
        // Checked only when assertions are enabled, so otherwise a null provider fails later in
        // createInstance.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public NotificationUtils get() {
        return createInstance();
    }

    public NotificationUtils createInstance() {
        return new NotificationUtils(contextProvider.get());
    }

    public static Factory<NotificationUtils> create(Provider<Context> contextProvider) {
        return new NotificationUtils_Factory(contextProvider);
    }
}
