/*
 * Builds NavigationPresenter instances for dependency injection from twelve providers and a
 * members injector. create asks each provider for a value in constructor order, constructs the
 * presenter, then passes it through the members injector before returning it. get delegates to
 * create, so each call yields a newly constructed presenter, and this class keeps no instance.
 * newInstance only wraps the same arguments into a factory.
 */
package com.zalnonia.passenger.splash;

import android.content.Context;
import android.content.Intent;

import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.booking.repository.IntermediatePassengerAPI;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.utils.DeepLinkingHelper;
import com.zalnonia.passenger.utils.loader.CurrentBookingLoaderManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory; because no instance is kept here, any scoping of the presenter is
 * decided outside this class.
 */
public final class NavigationPresenter_Factory implements Factory<NavigationPresenter> {
  /**
   * Applied in create after construction, for members the constructor does not set.
   */
  private final MembersInjector<NavigationPresenter> membersInjector;

  /**
   * Each provider below feeds one constructor argument, in the order of NavigationPresenter's
   * parameters, and is asked again on every create.
   */
  private final Provider<IRxBinder> rxBinderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SplashContract.View> splashViewProvider;

  private final Provider<Intent> intentProvider;

  private final Provider<CurrentBookingLoaderManager> loaderManagerProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  private final Provider<IntermediatePassengerAPI> passengerAPIProvider;

  private final Provider<DeepLinkingHelper> deepLinkingHelperProvider;

  private final Provider<IBookingDao> bookingDaoProvider;

  private final Provider<SDKLocationProvider> locationProviderProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<WatchTower> watchTowerProvider;

  /**
   * Each get builds a new presenter through create.
   */
  @Override
  public NavigationPresenter get() {
    return create();
  }

  public NavigationPresenter_Factory(
      MembersInjector<NavigationPresenter> navigationPresenterMembersInjector,
      Provider<IRxBinder> rxBinderProvider,
      Provider<Context> contextProvider,
      Provider<SplashContract.View> splashViewProvider,
      Provider<Intent> intentProvider,
      Provider<CurrentBookingLoaderManager> loaderManagerProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<IntermediatePassengerAPI> passengerAPIProvider,
      Provider<DeepLinkingHelper> deepLinkingHelperProvider,
      Provider<IBookingDao> bookingDaoProvider,
      Provider<SDKLocationProvider> locationProviderProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<WatchTower> watchTowerProvider) {
    // These null checks are Java assertions, so they run only with assertions enabled. Otherwise a
    // null provider is stored and fails only when create calls it.
    assert navigationPresenterMembersInjector != null;
    this.membersInjector = navigationPresenterMembersInjector;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert splashViewProvider != null;
    this.splashViewProvider = splashViewProvider;
    assert intentProvider != null;
    this.intentProvider = intentProvider;
    assert loaderManagerProvider != null;
    this.loaderManagerProvider = loaderManagerProvider;
    assert passengerStorageProvider != null;
    this.passengerStorageProvider = passengerStorageProvider;
    assert passengerAPIProvider != null;
    this.passengerAPIProvider = passengerAPIProvider;
    assert deepLinkingHelperProvider != null;
    this.deepLinkingHelperProvider = deepLinkingHelperProvider;
    assert bookingDaoProvider != null;
    this.bookingDaoProvider = bookingDaoProvider;
    assert locationProviderProvider != null;
    this.locationProviderProvider = locationProviderProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert watchTowerProvider != null;
    this.watchTowerProvider = watchTowerProvider;
  }

  /**
   * Provider.get is called once per argument on each call, in argument order.
   */
  public NavigationPresenter create() {
    // MembersInjectors.injectMembers runs the injector on the newly built presenter and returns
    // it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NavigationPresenter(
            rxBinderProvider.get(),
            contextProvider.get(),
            splashViewProvider.get(),
            intentProvider.get(),
            loaderManagerProvider.get(),
            passengerStorageProvider.get(),
            passengerAPIProvider.get(),
            deepLinkingHelperProvider.get(),
            bookingDaoProvider.get(),
            locationProviderProvider.get(),
            preferenceUtilsProvider.get(),
            watchTowerProvider.get()));
  }

  /**
   * Returns a factory rather than a presenter, and no provider is asked for a value until that
   * factory's get or create runs.
   */
  public static Factory<NavigationPresenter> newInstance(
      MembersInjector<NavigationPresenter> navigationPresenterMembersInjector,
      Provider<IRxBinder> rxBinderProvider,
      Provider<Context> contextProvider,
      Provider<SplashContract.View> splashViewProvider,
      Provider<Intent> intentProvider,
      Provider<CurrentBookingLoaderManager> loaderManagerProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<IntermediatePassengerAPI> passengerAPIProvider,
      Provider<DeepLinkingHelper> deepLinkingHelperProvider,
      Provider<IBookingDao> bookingDaoProvider,
      Provider<SDKLocationProvider> locationProviderProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<WatchTower> watchTowerProvider) {
    // Passes the arguments unchanged to the constructor, which applies the same null assertions.
    return new NavigationPresenter_Factory(
        navigationPresenterMembersInjector,
        rxBinderProvider,
        contextProvider,
        splashViewProvider,
        intentProvider,
        loaderManagerProvider,
        passengerStorageProvider,
        passengerAPIProvider,
        deepLinkingHelperProvider,
        bookingDaoProvider,
        locationProviderProvider,
        preferenceUtilsProvider,
        watchTowerProvider);
  }
}
