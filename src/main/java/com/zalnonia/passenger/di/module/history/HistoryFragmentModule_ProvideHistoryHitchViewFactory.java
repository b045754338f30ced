/*
 * Hands the hitch history view stored in a HistoryFragmentModule to a Dagger component, returning
 * the module's reference unchanged on every get().
 */
package com.zalnonia.passenger.di.module.history;

import com.zalnonia.passenger.history.hitch.HistoryHitchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryFragmentModule_ProvideHistoryHitchViewFactory
    implements Factory<HistoryHitchContract.View> {
  private final HistoryFragmentModule module;

  public HistoryFragmentModule_ProvideHistoryHitchViewFactory(HistoryFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HistoryHitchContract.View get() {
    // Only the hitch constructor sets this field; a module built with the booking or GrabFood view
    // returns null here, so get() throws NullPointerException.
    return Preconditions.checkNotNull(
        module.getHistoryHitchView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryHitchContract.View> create(HistoryFragmentModule module) {
    return new HistoryFragmentModule_ProvideHistoryHitchViewFactory(module);
  }
}
