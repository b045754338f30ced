/*
 * Creates HowToEarnPointPresenter instances for Dagger. Each get call pulls one value from every
 * provider, calls the presenter constructor, then runs the members injector over the new object
 * before returning it. The providers are fixed at construction, and every get builds a separate
 * presenter, so any sharing has to come from the scope the caller applies.
 */
package com.zalnonia.passenger.loyalty.membership;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.booking.repository.IGrabServicesRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HowToEarnPointPresenter_Factory implements Factory<HowToEarnPointPresenter> {
  /**
   * Applied after construction for any field or method injection; the constructor covers the
   * listed dependencies.
   */
  private final MembersInjector<HowToEarnPointPresenter>
      howToEarnPointPresenterMembersInjector;

  private final Provider<IRxBinder> rxBinderProvider;

  private final Provider<SDKLocationProvider> locationProviderProvider;

  private final Provider<HowToEarnPointContract.View> viewProvider;

  private final Provider<IRewardsRepository> rewardsRepositoryProvider;

  private final Provider<IGrabServicesRepository> grabServicesRepositoryProvider;

  private final Provider<IResourcesProvider> resourcesProviderProvider;

  public HowToEarnPointPresenter_Factory(
      MembersInjector<HowToEarnPointPresenter> howToEarnPointPresenterMembersInjector,
      Provider<IRxBinder> rxBinderProvider,
      Provider<SDKLocationProvider> locationProvider,
      Provider<HowToEarnPointContract.View> viewProvider,
      Provider<IRewardsRepository> rewardsRepositoryProvider,
      Provider<IGrabServicesRepository> grabServicesRepositoryProvider,
      Provider<IResourcesProvider> resourcesProvider) {  
    // These asserts catch null providers only when assertions are enabled.
    assert howToEarnPointPresenterMembersInjector != null;
    this.howToEarnPointPresenterMembersInjector = howToEarnPointPresenterMembersInjector;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
    assert locationProvider != null;
    this.locationProviderProvider = locationProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert rewardsRepositoryProvider != null;
    this.rewardsRepositoryProvider = rewardsRepositoryProvider;
    assert grabServicesRepositoryProvider != null;
    this.grabServicesRepositoryProvider = grabServicesRepositoryProvider;
    assert resourcesProvider != null;
    this.resourcesProviderProvider = resourcesProvider;
  }

  @Override
  public HowToEarnPointPresenter get() {  
    // Values are obtained in the constructor's parameter order, and injectMembers returns the same
    // instance it injected.
    return MembersInjectors.injectMembers(
        howToEarnPointPresenterMembersInjector,
        new HowToEarnPointPresenter(
            rxBinderProvider.get(),
            locationProviderProvider.get(),
            viewProvider.get(),
            rewardsRepositoryProvider.get(),
            grabServicesRepositoryProvider.get(),
            resourcesProviderProvider.get()));
  }

  /**
   * Static factory matching the constructor, returned as the Factory interface.
   */
  public static Factory<HowToEarnPointPresenter> create(
      MembersInjector<HowToEarnPointPresenter> howToEarnPointPresenterMembersInjector,
      Provider<IRxBinder> rxBinderProvider,
      Provider<SDKLocationProvider> locationProvider,
      Provider<HowToEarnPointContract.View> viewProvider,
      Provider<IRewardsRepository> rewardsRepositoryProvider,
      Provider<IGrabServicesRepository> grabServicesRepositoryProvider,
      Provider<IResourcesProvider> resourcesProvider) {  
    return new HowToEarnPointPresenter_Factory(
        howToEarnPointPresenterMembersInjector,
        rxBinderProvider,
        locationProvider,
        viewProvider,
        rewardsRepositoryProvider,
        grabServicesRepositoryProvider,
        resourcesProvider);
  }
}
