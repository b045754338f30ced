/*
 * Supplies a ToastWidget for reward details by calling RewardDetailsModule.createToastWidget() on
 * each get() and rejecting null.
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.utils.ToastWidget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardDetailsModule_ProvidesToastWidgetFactory implements Factory<ToastWidget> {
  private final RewardDetailsModule module;

  public RewardDetailsModule_ProvidesToastWidgetFactory(RewardDetailsModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * Each call invokes the module method again, so whether callers share one widget depends on that
   * method, not on this factory.
   */
  @Override
  public ToastWidget get() {  
    return Preconditions.checkNotNull(
        module.createToastWidget(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ToastWidget> create(RewardDetailsModule module) {  
    return new RewardDetailsModule_ProvidesToastWidgetFactory(module);
  }
}
