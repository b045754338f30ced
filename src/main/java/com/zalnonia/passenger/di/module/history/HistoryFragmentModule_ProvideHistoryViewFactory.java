/*
 * Hands the booking history view stored in a HistoryFragmentModule to a Dagger component,
 * returning the module's reference unchanged on every get().
 */
package com.zalnonia.passenger.di.module.history;

import com.zalnonia.passenger.history.booking.HistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryFragmentModule_ProvideHistoryViewFactory
    implements Factory<HistoryContract.View> {
  private final HistoryFragmentModule module;

  public HistoryFragmentModule_ProvideHistoryViewFactory(HistoryFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HistoryContract.View get() {
    // Only the booking constructor sets this field; a module built for hitch or GrabFood returns
    // null here, and get() throws NullPointerException.
    return Preconditions.checkNotNull(
        module.getHistoryView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryContract.View> create(HistoryFragmentModule module) {
    return new HistoryFragmentModule_ProvideHistoryViewFactory(module);
  }
}
