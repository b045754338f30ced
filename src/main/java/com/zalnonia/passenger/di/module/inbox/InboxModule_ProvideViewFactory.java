/*
 * Exposes the inbox View stored in InboxModule through a Dagger Factory. get() returns that one
 * instance on each call and rejects null.
 */
package com.zalnonia.passenger.di.module.inbox;

import com.zalnonia.passenger.notification.InboxContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InboxModule_ProvideViewFactory implements Factory<InboxContract.View> {
  private final InboxModule module;

  public InboxModule_ProvideViewFactory(InboxModule module) {  
    // Checked only when assertions are enabled. Otherwise a null module surfaces as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public InboxContract.View get() {  
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InboxContract.View> create(InboxModule module) {  
    return new InboxModule_ProvideViewFactory(module);
  }
}
