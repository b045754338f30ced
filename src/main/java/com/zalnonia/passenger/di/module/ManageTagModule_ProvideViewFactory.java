/*
 * Supplies ManageTagContract.IView for Dagger by calling the module's getView on each get(), with
 * nothing cached. A null from the module becomes a NullPointerException with the message below.
 */
package com.zalnonia.passenger.di.module;

import com.zalnonia.passenger.grabwork.tagManagement.ManageTagContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManageTagModule_ProvideViewFactory implements Factory<ManageTagContract.IView> {
  private final ManageTagModule module;

  public ManageTagModule_ProvideViewFactory(ManageTagModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ManageTagContract.IView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ManageTagContract.IView> create(ManageTagModule module) {
    return new ManageTagModule_ProvideViewFactory(module);
  }
}
