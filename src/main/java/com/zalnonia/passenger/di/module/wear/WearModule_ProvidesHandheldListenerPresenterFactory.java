/*
 * Exposes WearModule through Dagger's Factory interface. get forwards to
 * provideHandheldListenerPresenter, which asks the module for a new presenter on every call and
 * throws a NullPointerException with the shown message if the module returns null.
 */
package com.zalnonia.passenger.di.module.wear;

import com.zalnonia.passenger.wear.HandheldListenerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WearModule_ProvidesHandheldListenerPresenterFactory
    implements Factory<HandheldListenerPresenter> {
  private final WearModule module;

  public WearModule_ProvidesHandheldListenerPresenterFactory(WearModule module) {
    // The assert is checked only when JVM assertions are enabled, so a null module otherwise fails
    // on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public HandheldListenerPresenter get() {
    return provideHandheldListenerPresenter();
  }

  public HandheldListenerPresenter provideHandheldListenerPresenter() {
    return Preconditions.checkNotNull(
      module.createHandheldListenerPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HandheldListenerPresenter> create(WearModule module) {
    return new WearModule_ProvidesHandheldListenerPresenterFactory(module);
  }
}
