/*
 * Wraps GrabPayModule.provideGrabPayView as a Factory. Every get() returns the module's stored
 * view and throws NullPointerException if that view is null.
 */
package com.zalnonia.passenger.di.module.grabpay;

import com.zalnonia.passenger.wallet.main.GrabPayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GrabPayModule_ProvideGrabPayViewFactory implements Factory<GrabPayContract.IView> {
  private final GrabPayModule module;

  public GrabPayModule_ProvideGrabPayViewFactory(GrabPayModule module) {
    // This check runs only when assertions are enabled; otherwise a null module fails at get().
    assert module != null;
    this.module = module;
  }

  @Override
  public GrabPayContract.IView get() {  
    // The same view object is returned on each call, because the module stores one reference.
    return Preconditions.checkNotNull(
        module.provideGrabPayView(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GrabPayContract.IView> create(GrabPayModule module) {  
    return new GrabPayModule_ProvideGrabPayViewFactory(module);
  }
}
