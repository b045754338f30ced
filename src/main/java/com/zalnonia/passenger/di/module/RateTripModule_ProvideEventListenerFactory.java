/*
 * Builds a RateTripEventListener for Dagger: each get() first obtains a presenter and an
 * SDKLocationProvider from the stored providers, then calls RateTripModule.provideEventListener
 * with them and throws NullPointerException if the module returns null. Whether the listener
 * shares a presenter with other consumers depends on what presenterProvider returns.
 */
package com.zalnonia.passenger.di.module;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.zalnonia.passenger.rating.RateTripContract;
import com.zalnonia.passenger.rating.RateTripEventListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RateTripModule_ProvideEventListenerFactory implements Factory<RateTripEventListener> {
  private final RateTripModule module;
  private final Provider<RateTripContract.IPresenter> presenterProvider;
  private final Provider<SDKLocationProvider> sdkLocationProvider;
  public RateTripModule_ProvideEventListenerFactory(RateTripModule module, Provider<RateTripContract.IPresenter> presenterProvider, Provider<SDKLocationProvider> sdkLocationProvider) {  
    // Asserted only when assertions are enabled; a null provider otherwise fails at the first
    // get().
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert sdkLocationProvider != null;
    this.sdkLocationProvider = sdkLocationProvider;
  }
  @Override 
  public RateTripEventListener get() {  
    // The presenter is resolved before the location provider.
    return Preconditions.checkNotNull(
        module.provideEventListener(presenterProvider.get(), sdkLocationProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<RateTripEventListener> create(RateTripModule module, Provider<RateTripContract.IPresenter> presenterProvider, Provider<SDKLocationProvider> sdkLocationProvider) {  
    return new RateTripModule_ProvideEventListenerFactory(module, presenterProvider, sdkLocationProvider);
  }
}
