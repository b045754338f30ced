/*
 * Supplies MembershipContract.IView for Dagger by calling the module's getView on each get(), with
 * nothing cached. If the module returns null, a NullPointerException with the message below is
 * thrown.
 */
package com.zalnonia.passenger.di.module.rewards;

import com.zalnonia.passenger.loyalty.membership.MembershipContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MembershipModule_ProvideViewFactory implements Factory<MembershipContract.IView> {
  private final MembershipModule module;

  public MembershipModule_ProvideViewFactory(MembershipModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MembershipContract.IView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MembershipContract.IView> create(MembershipModule module) {
    return new MembershipModule_ProvideViewFactory(module);
  }
}
