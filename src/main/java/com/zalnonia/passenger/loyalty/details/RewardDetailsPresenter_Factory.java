/*
 * Builds RewardDetailsPresenter for Dagger. It keeps one Provider per constructor argument plus a
 * MembersInjector. Each get() asks every provider for a value, constructs the presenter, and then
 * runs members injection on the new instance. The static create method does the same work as the
 * constructor.
 */
package com.zalnonia.passenger.loyalty.details;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.rest.GrabWalletAPI;
import com.solrazo.passenger.rest.model.rewards.UserReward;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.wallet.CashlessManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RewardDetailsPresenter_Factory implements Factory<RewardDetailsPresenter> {
    /**
     * Applied in get() after the constructor returns, so any injected fields are set only after
     * construction and the constructor cannot use them.
     */
    private final MembersInjector<RewardDetailsPresenter> membersInjector;
    private final Provider<RewardDetailsContract.IView> viewProvider;
    private final Provider<IRewardsRepository> repositoryProvider;
    private final Provider<IRxBinder> rxBinderProvider;
    private final Provider<UserReward> rewardProvider;
    private final Provider<Integer> rewardIdProvider;
    /**
     * The two Boolean providers share a type. Only their position in the constructor and in get()
     * tells in-transit apart from hide-action-button.
     */
    private final Provider<Boolean> rideInTransitProvider;
    private final Provider<Boolean> hideActionButtonProvider;
    private final Provider<PassengerStorage> passengerStorageProvider;
    private final Provider<CashlessManager> cashlessManagerProvider;
    private final Provider<SDKLocationProvider> sdkLocationProvider;
    private final Provider<GrabWalletAPI> grabWalletApiProvider;

    /**
     * The assert statements run only when JVM assertions are enabled. Without them a null provider
     * is stored here and fails later, when get() calls it.
     */
    public RewardDetailsPresenter_Factory(MembersInjector<RewardDetailsPresenter> rewardDetailsPresenterMembersInjector, Provider<RewardDetailsContract.IView> viewProvider, Provider<IRewardsRepository> repositoryProvider, Provider<IRxBinder> rxBinderProvider, Provider<UserReward> rewardProvider, Provider<Integer> rewardIdProvider, Provider<Boolean> isRideInTransitProvider, Provider<Boolean> hideActionButtonProvider, Provider<PassengerStorage> passengerStorageProvider, Provider<CashlessManager> cashlessManagerProvider, Provider<SDKLocationProvider> sdkLocationProvider, Provider<GrabWalletAPI> grabWalletAPIProvider) {
        assert rewardDetailsPresenterMembersInjector != null;
        this.membersInjector = rewardDetailsPresenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert rxBinderProvider != null;
        this.rxBinderProvider = rxBinderProvider;
        assert rewardProvider != null;
        this.rewardProvider = rewardProvider;
        assert rewardIdProvider != null;
        this.rewardIdProvider = rewardIdProvider;
        assert isRideInTransitProvider != null;
        this.rideInTransitProvider = isRideInTransitProvider;
        assert hideActionButtonProvider != null;
        this.hideActionButtonProvider = hideActionButtonProvider;
        assert passengerStorageProvider != null;
        this.passengerStorageProvider = passengerStorageProvider;
        assert cashlessManagerProvider != null;
        this.cashlessManagerProvider = cashlessManagerProvider;
        assert sdkLocationProvider != null;
        this.sdkLocationProvider = sdkLocationProvider;
        assert grabWalletAPIProvider != null;
        this.grabWalletApiProvider = grabWalletAPIProvider;
    }

    @Override
    public RewardDetailsPresenter get() {
        // Provider values are passed in the exact parameter order of the presenter constructor.
        // Swapping two providers of the same type, such as the two Booleans, would still compile
        // but would pass the wrong values. Every get() call creates a new presenter.
        return MembersInjectors.injectMembers(
                membersInjector,
                new RewardDetailsPresenter(
                        viewProvider.get(), repositoryProvider.get(), rxBinderProvider.get(), rewardProvider.get(), rewardIdProvider.get(), rideInTransitProvider.get(), hideActionButtonProvider.get(), passengerStorageProvider.get(), cashlessManagerProvider.get(), sdkLocationProvider.get(), grabWalletApiProvider.get()));
    }

    /**
     * A static entry point that does nothing beyond calling the constructor with the same
     * arguments.
     */
    public static Factory<RewardDetailsPresenter> create(MembersInjector<RewardDetailsPresenter> rewardDetailsPresenterMembersInjector, Provider<RewardDetailsContract.IView> viewProvider, Provider<IRewardsRepository> repositoryProvider, Provider<IRxBinder> rxBinderProvider, Provider<UserReward> rewardProvider, Provider<Integer> rewardIdProvider, Provider<Boolean> isRideInTransitProvider, Provider<Boolean> hideActionButtonProvider, Provider<PassengerStorage> passengerStorageProvider, Provider<CashlessManager> cashlessManagerProvider, Provider<SDKLocationProvider> sdkLocationProvider, Provider<GrabWalletAPI> grabWalletAPIProvider) {
        return new RewardDetailsPresenter_Factory(rewardDetailsPresenterMembersInjector, viewProvider, repositoryProvider, rxBinderProvider, rewardProvider, rewardIdProvider, isRideInTransitProvider, hideActionButtonProvider, passengerStorageProvider, cashlessManagerProvider, sdkLocationProvider, grabWalletAPIProvider);
    }
}
