/*
 * Produces a NavigationRepository for Dagger by combining the module with providers for Context
 * and SDKLocationProvider. get() resolves both providers at call time, passes them to
 * provideNavigationRepository and refuses a null result. Because the providers are read per call,
 * every get() yields a new repository built from the current provider values.
 */
package com.zalnonia.passenger.di.module;

import android.content.Context;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.zalnonia.passenger.navigation.NavigationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationDrawerModule_ProvideNavigationRepositoryFactory implements Factory<NavigationRepository> {
  private final NavigationDrawerModule module;
  private final Provider<Context> contextProvider;
  private final Provider<SDKLocationProvider> sdkLocationProvider;
  public NavigationDrawerModule_ProvideNavigationRepositoryFactory(NavigationDrawerModule module, Provider<Context> contextProvider, Provider<SDKLocationProvider> sdkLocationProvider) {  
    // Null checks apply only with assertions on; otherwise a null provider fails at the first
    // get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sdkLocationProvider != null;
    this.sdkLocationProvider = sdkLocationProvider;
  }
  @Override 
  public NavigationRepository get() {  
    // Context is resolved before the location provider, following the module method's argument
    // order.
    return Preconditions.checkNotNull(
        module.provideNavigationRepository(contextProvider.get(), sdkLocationProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<NavigationRepository> create(NavigationDrawerModule module, Provider<Context> contextProvider, Provider<SDKLocationProvider> sdkLocationProvider) {  
    return new NavigationDrawerModule_ProvideNavigationRepositoryFactory(module, contextProvider, sdkLocationProvider);
  }
}
