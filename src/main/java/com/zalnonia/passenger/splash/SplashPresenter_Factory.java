/*
 * Builds SplashPresenter instances for Dagger's dependency graph. It holds one javax.inject
 * Provider per constructor argument plus a MembersInjector. Each get or newPresenter call pulls a
 * value from every provider, calls the constructor, and then runs the members injector on the new
 * object before returning it. The static create method is the entry point that hands all the
 * providers to a new factory.
 */
package com.zalnonia.passenger.splash;

import android.content.Context;

import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.booking.IRewardsRepository;
import com.zalnonia.passenger.repository.ClientRepository;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.utils.DeepLinkingHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A factory for {@link SplashPresenter} instances.
 */

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  /**
   * Applied after construction, so any field or method injection on SplashPresenter runs only once
   * the constructor has finished.
   */
  private final MembersInjector<SplashPresenter> membersInjector;

  /**
   * Each provider feeds one constructor parameter. get passes them in the constructor's parameter
   * order, so adding a presenter dependency needs a new field here, a new constructor and create
   * parameter, and a matching argument in both builder methods.
   */
  private final Provider<SplashContract.View> viewProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<DeepLinkingHelper> deepLinkingHelperProvider;

  private final Provider<IRxBinder> rxBinderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ClientRepository> clientRepositoryProvider;

  private final Provider<IRewardsRepository> rewardsRepositoryProvider;

  private final Provider<SDKLocationProvider> locationProviderProvider;

  private final Provider<WatchTower> watchTowerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<SplashContract.View> viewProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<DeepLinkingHelper> deepLinkingHelperProvider,
      Provider<IRxBinder> rxBinderProvider,
      Provider<Context> contextProvider,
      Provider<ClientRepository> clientRepositoryProvider,
      Provider<IRewardsRepository> rewardsRepositoryProvider,
      Provider<SDKLocationProvider> locationProviderProvider,
      Provider<WatchTower> watchTowerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These null checks run only when Java assertions are enabled. Without them a null provider is
    // accepted here and fails only when get or newPresenter dereferences it.
    assert splashPresenterMembersInjector != null;
    this.membersInjector = splashPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert passengerStorageProvider != null;
    this.passengerStorageProvider = passengerStorageProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert deepLinkingHelperProvider != null;
    this.deepLinkingHelperProvider = deepLinkingHelperProvider;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert clientRepositoryProvider != null;
    this.clientRepositoryProvider = clientRepositoryProvider;
    assert rewardsRepositoryProvider != null;
    this.rewardsRepositoryProvider = rewardsRepositoryProvider;
    assert locationProviderProvider != null;
    this.locationProviderProvider = locationProviderProvider;
    assert watchTowerProvider != null;
    this.watchTowerProvider = watchTowerProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SplashPresenter get() {
            // Every call builds a new presenter. Whether the arguments are shared between
            // presenters depends on how each provider is bound, not on this factory.
            return MembersInjectors.injectMembers(membersInjector,
                    new SplashPresenter(
                                  viewProvider.get(),
                                  passengerStorageProvider.get(),
                                  preferenceUtilsProvider.get(),
                                  deepLinkingHelperProvider.get(),
                                  rxBinderProvider.get(),
                                  contextProvider.get(),
                                  clientRepositoryProvider.get(),
                                  rewardsRepositoryProvider.get(),
                                  locationProviderProvider.get(),
                                  watchTowerProvider.get(),
                                  userRepositoryProvider.get()));
  }

  /**
   * Same body as get, so each call also yields a new, member-injected presenter. Both methods must
   * be edited together when the constructor changes.
   */
  public SplashPresenter newPresenter() {
            return MembersInjectors.injectMembers(membersInjector,
                    new SplashPresenter(
                                  viewProvider.get(),
                                  passengerStorageProvider.get(),
                                  preferenceUtilsProvider.get(),
                                  deepLinkingHelperProvider.get(),
                                  rxBinderProvider.get(),
                                  contextProvider.get(),
                                  clientRepositoryProvider.get(),
                                  rewardsRepositoryProvider.get(),
                                  locationProviderProvider.get(),
                                  watchTowerProvider.get(),
                                  userRepositoryProvider.get()));
  }

  /**
   * Parameters are taken and forwarded in the same order as the constructor, which is the order
   * get later uses to call the SplashPresenter constructor.
   */
  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<SplashContract.View> viewProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<DeepLinkingHelper> deepLinkingHelperProvider,
      Provider<IRxBinder> rxBinderProvider,
      Provider<Context> contextProvider,
      Provider<ClientRepository> clientRepositoryProvider,
      Provider<IRewardsRepository> rewardsRepositoryProvider,
      Provider<SDKLocationProvider> locationProviderProvider,
      Provider<WatchTower> watchTowerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SplashPresenter_Factory(
        splashPresenterMembersInjector,
        viewProvider,
        passengerStorageProvider,
        preferenceUtilsProvider,
        deepLinkingHelperProvider,
        rxBinderProvider,
        contextProvider,
        clientRepositoryProvider,
        rewardsRepositoryProvider,
        locationProviderProvider,
        watchTowerProvider,
        userRepositoryProvider);
  }
}
