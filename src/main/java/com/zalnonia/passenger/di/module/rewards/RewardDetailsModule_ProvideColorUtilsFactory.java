/*
 * Creates ColorUtils for the reward details screen: each get() fetches a Context from
 * contextProvider and passes it to RewardDetailsModule.createColorUtils, which returns a new
 * ColorUtils, so callers never share an instance through this factory. Preconditions.checkNotNull
 * throws NullPointerException with the given message should the result be null.
 */
package com.zalnonia.passenger.di.module.rewards;

import android.content.Context;

import com.zalnonia.passenger.utils.ColorUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RewardDetailsModule_ProvideColorUtilsFactory implements Factory<ColorUtils> {
  private final RewardDetailsModule module;
  private final Provider<Context> contextProvider;

  public RewardDetailsModule_ProvideColorUtilsFactory(
      RewardDetailsModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ColorUtils get() {  
    return Preconditions.checkNotNull(
        module.createColorUtils(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ColorUtils> create(
      RewardDetailsModule module,
      Provider<Context> contextProvider) {  
    return new RewardDetailsModule_ProvideColorUtilsFactory(module, contextProvider);
  }
}
