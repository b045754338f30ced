/*
 * Builds TierUpgradeDialogPresenterImpl for dependency injection. It holds one Provider for each
 * constructor argument plus a members injector. Each get takes a value from every provider,
 * constructs a new presenter and then runs member injection on it. The static create method only
 * wraps the constructor.
 */
package com.zalnonia.passenger.loyalty.membership;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TierUpgradeDialogPresenterImpl_Factory implements Factory<TierUpgradeDialogPresenterImpl> {
  /**
   * Run on each new presenter after construction, to fill any injected members beyond the
   * constructor arguments.
   */
  private final MembersInjector<TierUpgradeDialogPresenterImpl> membersInjector;

  private final Provider<TierUpgradeDialogFragmentContract.View> viewProvider;

  private final Provider<IRxBinder> rxBinderProvider;

  private final Provider<IRewardsRepository> rewardsRepositoryProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  /**
   * Holds the Provider passed in as sdkLocationProvider, which supplies the presenter's fifth
   * constructor argument.
   */
  private final Provider<SDKLocationProvider> locationProvider;

  private final Provider<IResourcesProvider> resourcesProvider;

  public TierUpgradeDialogPresenterImpl_Factory(
      MembersInjector<TierUpgradeDialogPresenterImpl> tierUpgradeDialogPresenterImplMembersInjector,
      Provider<TierUpgradeDialogFragmentContract.View> viewProvider,
      Provider<IRxBinder> rxBinderProvider,
      Provider<IRewardsRepository> rewardsRepositoryProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<SDKLocationProvider> sdkLocationProvider,
      Provider<IResourcesProvider> resourcesProvider) {
    // These assert statements run only when the JVM has assertions enabled. Otherwise a null
    // provider is stored and fails later, at get.
    assert tierUpgradeDialogPresenterImplMembersInjector != null;
    this.membersInjector = tierUpgradeDialogPresenterImplMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
    assert rewardsRepositoryProvider != null;
    this.rewardsRepositoryProvider = rewardsRepositoryProvider;
    assert passengerStorageProvider != null;
    this.passengerStorageProvider = passengerStorageProvider;
    assert sdkLocationProvider != null;
    this.locationProvider = sdkLocationProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * Nothing is cached, so every call returns a new presenter built from fresh provider values.
   */
  @Override
  public TierUpgradeDialogPresenterImpl get() {
    return createInstance();
  }

  /**
   * The arguments follow the presenter constructor's order: view, rx binder, rewards repository,
   * passenger storage, location provider, resources provider. Swapping two providers of the same
   * type would compile but wire the wrong object.
   */
  public TierUpgradeDialogPresenterImpl createInstance() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new TierUpgradeDialogPresenterImpl(
            viewProvider.get(),
            rxBinderProvider.get(),
            rewardsRepositoryProvider.get(),
            passengerStorageProvider.get(),
            locationProvider.get(),
            resourcesProvider.get()));
  }

  /**
   * Takes the same parameters in the same order as the constructor and returns a new factory on
   * each call.
   */
  public static Factory<TierUpgradeDialogPresenterImpl> create(
      MembersInjector<TierUpgradeDialogPresenterImpl> tierUpgradeDialogPresenterImplMembersInjector,
      Provider<TierUpgradeDialogFragmentContract.View> viewProvider,
      Provider<IRxBinder> rxBinderProvider,
      Provider<IRewardsRepository> rewardsRepositoryProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<SDKLocationProvider> locationProvider,
      Provider<IResourcesProvider> resourcesProvider) {
    return new TierUpgradeDialogPresenterImpl_Factory(
        tierUpgradeDialogPresenterImplMembersInjector,
        viewProvider,
        rxBinderProvider,
        rewardsRepositoryProvider,
        passengerStorageProvider,
        locationProvider,
        resourcesProvider);
  }
}
