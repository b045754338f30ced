/*
 * Returns the module's view, which is the activity itself, and throws a NullPointerException with
 * the message below if it is null.
 */
package com.zalnonia.passenger.grabnow.di;

import com.zalnonia.passenger.grabnow.mvp.GrabNowContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GrabNowModule_ProvideGrabNowViewFactory implements Factory<GrabNowContract.View> {
  private final GrabNowModule module;

  public GrabNowModule_ProvideGrabNowViewFactory(GrabNowModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GrabNowContract.View get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This does the same as the constructor, but returns the result typed as a Factory.
   */
  public static Factory<GrabNowContract.View> create(GrabNowModule module) {
    return new GrabNowModule_ProvideGrabNowViewFactory(module);
  }
}
