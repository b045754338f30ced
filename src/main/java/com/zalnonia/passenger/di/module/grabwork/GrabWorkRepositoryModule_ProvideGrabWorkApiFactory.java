/*
 * Adapts GrabWorkRepositoryModule to a Dagger Factory so a component can ask for a
 * GrabworkRepository on demand. Each get() takes a Context from the provider, hands it to the
 * module's create method and rejects a null result, so the module and provider must both be set
 * before the first get().
 */
package com.zalnonia.passenger.di.module.grabwork;

import android.content.Context;

import com.zalnonia.passenger.grabwork.GrabworkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GrabWorkRepositoryModule_ProvideGrabWorkApiFactory implements Factory<GrabworkRepository> {
  private final GrabWorkRepositoryModule module;
  private final Provider<Context> contextProvider;

  public GrabWorkRepositoryModule_ProvideGrabWorkApiFactory(
      GrabWorkRepositoryModule module, Provider<Context> contextProvider) {
    // Java asserts run only when assertions are enabled; without them a null module or provider is
    // stored and the NullPointerException surfaces at the first get() instead.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GrabworkRepository get() {
    // Nothing is cached, so two calls ask the provider twice and yield two separate repositories;
    // a null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.createGrabworkRepository(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, but typed as Factory so callers depend only on the interface.
   */
  public static Factory<GrabworkRepository> create(
      GrabWorkRepositoryModule module, Provider<Context> provider) {
    return new GrabWorkRepositoryModule_ProvideGrabWorkApiFactory(module, provider);
  }
}
