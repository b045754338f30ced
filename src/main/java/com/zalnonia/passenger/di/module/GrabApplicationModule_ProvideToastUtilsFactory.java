/*
 * Builds a new ToastUtils on each get() by taking a Context from its provider and passing it to
 * GrabApplicationModule.createToastUtils.
 */
package com.zalnonia.passenger.di.module;

import android.content.Context;

import com.zalnonia.passenger.utils.ToastUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GrabApplicationModule_ProvideToastUtilsFactory implements Factory<ToastUtils> {

    private final GrabApplicationModule module;

    private final Provider<Context> contextProvider;

    /**
     * Both arguments are checked only by assert, so with assertions off a null surfaces at the
     * first get().
     */
    public GrabApplicationModule_ProvideToastUtilsFactory(GrabApplicationModule module,
            Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public ToastUtils get() {
        // A null result is rejected with NullPointerException.
        return Preconditions.checkNotNull(module.createToastUtils(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ToastUtils> create(GrabApplicationModule module,
            Provider<Context> contextProvider) {
        return new GrabApplicationModule_ProvideToastUtilsFactory(module, contextProvider);
    }
}
