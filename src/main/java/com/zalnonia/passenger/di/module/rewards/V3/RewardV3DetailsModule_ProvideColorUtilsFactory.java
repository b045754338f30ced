/*
 * Supplies ColorUtils by pulling a Context from its provider on each get call and passing it to
 * the module's provideColorUtils. Each call therefore yields a new object built from whatever
 * context the provider returns at that moment.
 */
package com.zalnonia.passenger.di.module.rewards.V3;

import android.content.Context;

import com.zalnonia.passenger.utils.ColorUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RewardV3DetailsModule_ProvideColorUtilsFactory implements Factory<ColorUtils> {
    private final RewardV3DetailsModule module;

    private final Provider<Context> contextProvider;

    public RewardV3DetailsModule_ProvideColorUtilsFactory(
        RewardV3DetailsModule module, Provider<Context> contextProvider) {
        // assert runs only when the JVM has assertions enabled; otherwise a null module is stored
        // here and fails later, inside get.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public ColorUtils get() {
        // A null result throws NullPointerException with this message instead of being returned.
        return Preconditions.checkNotNull(
            module.provideColorUtils(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ColorUtils> create(
        RewardV3DetailsModule module, Provider<Context> contextProvider) {
        return new RewardV3DetailsModule_ProvideColorUtilsFactory(module, contextProvider);
    }
}
