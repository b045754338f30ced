/*
 * Hands the GrabFood history view stored in a HistoryFragmentModule to a Dagger component,
 * returning the module's reference unchanged on every get().
 */
package com.zalnonia.passenger.di.module.history;

import com.zalnonia.passenger.history.food.HistoryGrabFoodContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryFragmentModule_ProvideGrabFoodViewFactory
    implements Factory<HistoryGrabFoodContract.View> {
  private final HistoryFragmentModule module;

  public HistoryFragmentModule_ProvideGrabFoodViewFactory(HistoryFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HistoryGrabFoodContract.View get() {
    // Only the GrabFood constructor sets this field; a module built with a booking or hitch view
    // returns null here, so get() throws NullPointerException.
    return Preconditions.checkNotNull(
        module.getHistoryGrabFoodView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryGrabFoodContract.View> create(HistoryFragmentModule module) {
    return new HistoryFragmentModule_ProvideGrabFoodViewFactory(module);
  }
}
