/*
 * Supplies ToastWidget for the splash screen. On each get call it pulls a Context from the
 * provider and passes it to the module's provideToastWidget. Each call builds a new widget, using
 * whichever context the provider returns at that moment.
 */
package com.zalnonia.passenger.di.module.splash;

import android.content.Context;

import com.zalnonia.passenger.utils.ToastWidget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideToastWidgetFactory implements Factory<ToastWidget> {
    private final SplashModule module;

    private final Provider<Context> contextProvider;

    public SplashModule_ProvideToastWidgetFactory(
        SplashModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        // As with the module check, this assert is skipped when assertions are disabled, leaving a
        // null provider to fail inside get.
        this.contextProvider = contextProvider;
    }

    @Override
    public ToastWidget get() {
        // The context is resolved before the module call; a null widget result throws
        // NullPointerException with this message instead of being returned.
        return Preconditions.checkNotNull(
            module.provideToastWidget(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ToastWidget> create(
        SplashModule module, Provider<Context> contextProvider) {
        return new SplashModule_ProvideToastWidgetFactory(module, contextProvider);
    }
}
