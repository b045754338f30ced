/*
 * Adapts DeepLinkingModule to Dagger's Factory. Each get() pulls a Context from its provider and
 * builds a new DeepLinkingHelper through the module, so callers never share a helper obtained
 * through this factory.
 */
package com.zalnonia.passenger.di.module;

import android.content.Context;

import com.zalnonia.passenger.utils.DeepLinkingHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeepLinkingModule_ProvideDeeLinkingHelperFactory implements Factory<DeepLinkingHelper> {

    private final DeepLinkingModule module;

    private final Provider<Context> contextProvider;

    public DeepLinkingModule_ProvideDeeLinkingHelperFactory(DeepLinkingModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public DeepLinkingHelper get() {
        // The Context provider is queried before the module is called; a null helper becomes a
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.newDeepLinkingHelper(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DeepLinkingHelper> create(DeepLinkingModule module, Provider<Context> contextProvider) {
        return new DeepLinkingModule_ProvideDeeLinkingHelperFactory(module, contextProvider);
    }
}
