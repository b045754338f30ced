/*
 * Hands Dagger a fresh repository on each get() by delegating to
 * InboxDetailsModule.provideRepository, which constructs a new InboxDetailsRepository per call.
 */
package com.zalnonia.passenger.di.module.inbox;

import com.zalnonia.passenger.notification.InboxDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InboxDetailsModule_ProvideRepositoryFactory implements Factory<InboxDetailsContract.Repository> {
  private final InboxDetailsModule module;

  public InboxDetailsModule_ProvideRepositoryFactory(InboxDetailsModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public InboxDetailsContract.Repository get() {  
    // provideRepository creates its result with new, so this null check passes for the module as
    // shown.
    return Preconditions.checkNotNull(
        module.provideRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InboxDetailsContract.Repository> create(InboxDetailsModule module) {  
    return new InboxDetailsModule_ProvideRepositoryFactory(module);
  }
}
