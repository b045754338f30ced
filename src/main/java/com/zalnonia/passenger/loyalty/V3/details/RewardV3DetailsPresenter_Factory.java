/*
 * Builds a RewardV3DetailsPresenter for Dagger by taking one value from each of nine providers and
 * passing them to the presenter constructor. The static create method and the constructor only
 * store the providers. No dependency is resolved until get is called, and each get call builds a
 * new presenter. Whether the arguments are shared between presenters depends on how each provider
 * is scoped.
 */
package com.zalnonia.passenger.loyalty.V3.details;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one Provider per presenter constructor argument, in the same order the constructor takes
 * them, so get can pass them straight through.
 */
public final class RewardV3DetailsPresenter_Factory implements Factory<RewardV3DetailsPresenter> {
  private final Provider<RewardV3DetailsContract.IView> viewProvider;

  private final Provider<IRewardsRepository> repositoryProvider;

  private final Provider<IRxBinder> rxBinderProvider;

  private final Provider<Integer> rewardIdProvider;

  private final Provider<Boolean> isRideInTransitProvider;

  private final Provider<Boolean> hideActionButtonProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  private final Provider<SDKLocationProvider> sdkLocationProvider;

  private final Provider<IResourcesProvider> resourcesProvider;

  public RewardV3DetailsPresenter_Factory(
      Provider<RewardV3DetailsContract.IView> viewProvider,
      Provider<IRewardsRepository> repositoryProvider,
      Provider<IRxBinder> rxBinderProvider,
      Provider<Integer> rewardIdProvider,
      Provider<Boolean> isRideInTransitProvider,
      Provider<Boolean> hideActionButtonProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<SDKLocationProvider> sdkLocationProvider,
      Provider<IResourcesProvider> resourcesProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // as is and fails with a NullPointerException on the first get call.
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
    assert rewardIdProvider != null;
    this.rewardIdProvider = rewardIdProvider;
    assert isRideInTransitProvider != null;
    this.isRideInTransitProvider = isRideInTransitProvider;
    assert hideActionButtonProvider != null;
    this.hideActionButtonProvider = hideActionButtonProvider;
    assert passengerStorageProvider != null;
    this.passengerStorageProvider = passengerStorageProvider;
    assert sdkLocationProvider != null;
    this.sdkLocationProvider = sdkLocationProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public RewardV3DetailsPresenter get() {
    // Calls every provider on each get, in constructor-argument order. So two get calls give two
    // distinct presenters, even when the providers return shared instances.
    return new RewardV3DetailsPresenter(
        viewProvider.get(),
        repositoryProvider.get(),
        rxBinderProvider.get(),
        rewardIdProvider.get(),
        isRideInTransitProvider.get(),
        hideActionButtonProvider.get(),
        passengerStorageProvider.get(),
        sdkLocationProvider.get(),
        resourcesProvider.get());
  }

  /**
   * Static entry point that returns the factory typed as the Factory interface. Callers depend
   * only on get, not on this class.
   */
  public static Factory<RewardV3DetailsPresenter> create(
      Provider<RewardV3DetailsContract.IView> viewProvider,
      Provider<IRewardsRepository> repositoryProvider,
      Provider<IRxBinder> rxBinderProvider,
      Provider<Integer> rewardIdProvider,
      Provider<Boolean> isRideInTransitProvider,
      Provider<Boolean> hideActionButtonProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<SDKLocationProvider> sdkLocationProvider,
      Provider<IResourcesProvider> resourcesProvider) {
    return new RewardV3DetailsPresenter_Factory(
        viewProvider,
        repositoryProvider,
        rxBinderProvider,
        rewardIdProvider,
        isRideInTransitProvider,
        hideActionButtonProvider,
        passengerStorageProvider,
        sdkLocationProvider,
        resourcesProvider);
  }
}
