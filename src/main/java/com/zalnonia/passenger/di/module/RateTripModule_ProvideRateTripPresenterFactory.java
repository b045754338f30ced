/*
 * Supplies RateTripContract.IPresenter through a Dagger Factory. The constructor stores the
 * RateTripModule and four providers, for the rate-trip repository, the IPrfRepository, the
 * SDKLocationProvider and the PassengerRepository. get() reads each provider in that order and
 * passes the values to RateTripModule.providePresenter, which adds the module's stored activity,
 * then throws NullPointerException if the result is null.
 */
package com.zalnonia.passenger.di.module;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.zalnonia.passenger.rating.RateTripContract;
import com.zalnonia.passenger.rating.RateTripRepository;
import com.zalnonia.passenger.referral.IPrfRepository;
import com.zalnonia.passenger.repository.PassengerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RateTripModule_ProvideRateTripPresenterFactory implements Factory<RateTripContract.IPresenter> {
  private final RateTripModule module;
  private final Provider<RateTripRepository> rateTripRepositoryProvider;
  private final Provider<IPrfRepository> iPrfRepositoryProvider;
  private final Provider<SDKLocationProvider> sdkLocationProvider;
  private final Provider<PassengerRepository> passengerRepositoryProvider;
  public RateTripModule_ProvideRateTripPresenterFactory(RateTripModule module, Provider<RateTripRepository> rateTripRepositoryProvider, Provider<IPrfRepository> iPrfRepositoryProvider, Provider<SDKLocationProvider> sdkLocationProvider, Provider<PassengerRepository> passengerRepositoryProvider) {  
    // These asserts run only when assertions are enabled, so without them a null provider is
    // accepted here and fails when get() dereferences it.
    assert module != null;
    this.module = module;
    assert rateTripRepositoryProvider != null;
    this.rateTripRepositoryProvider = rateTripRepositoryProvider;
    assert iPrfRepositoryProvider != null;
    this.iPrfRepositoryProvider = iPrfRepositoryProvider;
    assert sdkLocationProvider != null;
    this.sdkLocationProvider = sdkLocationProvider;
    assert passengerRepositoryProvider != null;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
  }
  @Override 
  public RateTripContract.IPresenter get() {  
    // Every call goes through the providers again, so the presenter is built anew each time unless
    // this factory is wrapped by a caching provider.
    return Preconditions.checkNotNull(
        module.providePresenter(rateTripRepositoryProvider.get(), iPrfRepositoryProvider.get(), sdkLocationProvider.get(), passengerRepositoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
  /**
   * Equivalent to calling the constructor with the same arguments.
   */
  public static Factory<RateTripContract.IPresenter> create(RateTripModule module, Provider<RateTripRepository> rateTripRepositoryProvider, Provider<IPrfRepository> iPrfRepositoryProvider, Provider<SDKLocationProvider> sdkLocationProvider, Provider<PassengerRepository> passengerRepositoryProvider) {  
    return new RateTripModule_ProvideRateTripPresenterFactory(module, rateTripRepositoryProvider, iPrfRepositoryProvider, sdkLocationProvider, passengerRepositoryProvider);
  }
}
