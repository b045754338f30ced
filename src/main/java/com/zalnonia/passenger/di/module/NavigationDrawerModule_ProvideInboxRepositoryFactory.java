/*
 * Exposes NavigationDrawerModule.provideInboxRepository as a Dagger Factory; get() delegates to
 * the module each time, which returns a new InboxRepository, and a null result becomes a
 * NullPointerException.
 */
package com.zalnonia.passenger.di.module;

import com.zalnonia.passenger.notification.InboxContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationDrawerModule_ProvideInboxRepositoryFactory implements Factory<InboxContract.Repository> {
  private final NavigationDrawerModule module;
  public NavigationDrawerModule_ProvideInboxRepositoryFactory(NavigationDrawerModule module) {  
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }
  @Override 
  public InboxContract.Repository get() {  
    return Preconditions.checkNotNull(
        module.provideInboxRepository(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<InboxContract.Repository> create(NavigationDrawerModule module) {  
    return new NavigationDrawerModule_ProvideInboxRepositoryFactory(module);
  }
}
