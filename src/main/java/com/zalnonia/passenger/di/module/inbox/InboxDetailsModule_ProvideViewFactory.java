/*
 * Supplies the View stored in InboxDetailsModule through a Dagger Factory. It returns the module's
 * single stored instance on each get() and throws NullPointerException if that instance is null.
 */
package com.zalnonia.passenger.di.module.inbox;

import com.zalnonia.passenger.notification.InboxDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InboxDetailsModule_ProvideViewFactory implements Factory<InboxDetailsContract.View> {
  private final InboxDetailsModule module;

  public InboxDetailsModule_ProvideViewFactory(InboxDetailsModule module) {  
    // Enforced only when assertions are enabled. Without them a null module fails later, inside
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public InboxDetailsContract.View get() {  
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InboxDetailsContract.View> create(InboxDetailsModule module) {  
    return new InboxDetailsModule_ProvideViewFactory(module);
  }
}
