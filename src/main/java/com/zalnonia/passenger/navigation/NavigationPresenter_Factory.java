/*
 * Dagger factory that builds a new NavigationPresenter on each get(). It holds one Provider per
 * constructor argument plus a MembersInjector. It asks every provider for its value in constructor
 * order, passes the values to the constructor, then runs member injection on the result. create is
 * a static shortcut for the constructor and takes the same arguments in the same order.
 */
package com.zalnonia.passenger.navigation;

import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.notification.InboxContract;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.support.ISupportNavigator;
import com.zalnonia.passenger.wallet.credits.topup.ICreditRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NavigationPresenter_Factory implements Factory<NavigationPresenter> {
  /**
   * Applied after construction to fill any injected fields or methods of the presenter; it is the
   * first constructor argument but is used last in get().
   */
  private final MembersInjector<NavigationPresenter> membersInjector;

  private final Provider<NavigationContract.View> viewProvider;

  private final Provider<NavigationRepository> repositoryProvider;

  private final Provider<InboxContract.Repository> inboxRepositoryProvider;

  private final Provider<ICreditRepository> creditRepositoryProvider;

  private final Provider<IRxBinder> rxBinderProvider;

  private final Provider<ISupportNavigator> supportNavigatorProvider;

  private final Provider<WatchTower> watchTowerProvider;

  private final Provider<GrabHitchCacheRepository> grabHitchCacheRepositoryProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  public NavigationPresenter_Factory(
      MembersInjector<NavigationPresenter> navigationPresenterMembersInjector,
      Provider<NavigationContract.View> navigationViewProvider,
      Provider<NavigationRepository> repositoryProvider,
      Provider<InboxContract.Repository> inboxRepositoryProvider,
      Provider<ICreditRepository> creditRepositoryProvider,
      Provider<IRxBinder> rxBinderProvider,
      Provider<ISupportNavigator> supportNavigatorProvider,
      Provider<WatchTower> watchTowerProvider,
      Provider<GrabHitchCacheRepository> grabHitchCacheRepositoryProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    // These asserts act only when Java assertions are enabled. Otherwise a null provider is stored
    // as is and first fails with a NullPointerException when get() calls it.
    assert navigationPresenterMembersInjector != null;
    this.membersInjector = navigationPresenterMembersInjector;
    assert navigationViewProvider != null;
    this.viewProvider = navigationViewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert inboxRepositoryProvider != null;
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    assert creditRepositoryProvider != null;
    this.creditRepositoryProvider = creditRepositoryProvider;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
    assert supportNavigatorProvider != null;
    this.supportNavigatorProvider = supportNavigatorProvider;
    assert watchTowerProvider != null;
    this.watchTowerProvider = watchTowerProvider;
    assert grabHitchCacheRepositoryProvider != null;
    this.grabHitchCacheRepositoryProvider = grabHitchCacheRepositoryProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  @Override
  public NavigationPresenter get() {
    // Provider calls run in argument order, view first and preferences last, on every get().
    // Whether two presenters share a repository or view therefore depends only on how each
    // Provider is scoped. injectMembers returns the same presenter it was given, after injecting
    // into it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NavigationPresenter(
            viewProvider.get(),
            repositoryProvider.get(),
            inboxRepositoryProvider.get(),
            creditRepositoryProvider.get(),
            rxBinderProvider.get(),
            supportNavigatorProvider.get(),
            watchTowerProvider.get(),
            grabHitchCacheRepositoryProvider.get(),
            preferenceUtilsProvider.get()));
  }

  /**
   * Returns the factory typed as Factory<NavigationPresenter>, so callers see only get(); the
   * arguments go to the constructor unchanged.
   */
  public static Factory<NavigationPresenter> create(
      MembersInjector<NavigationPresenter> navigationPresenterMembersInjector,
      Provider<NavigationContract.View> navigationViewProvider,
      Provider<NavigationRepository> repositoryProvider,
      Provider<InboxContract.Repository> inboxRepositoryProvider,
      Provider<ICreditRepository> creditRepositoryProvider,
      Provider<IRxBinder> rxBinderProvider,
      Provider<ISupportNavigator> supportNavigatorProvider,
      Provider<WatchTower> watchTowerProvider,
      Provider<GrabHitchCacheRepository> grabHitchCacheRepositoryProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    return new NavigationPresenter_Factory(
        navigationPresenterMembersInjector,
        navigationViewProvider,
        repositoryProvider,
        inboxRepositoryProvider,
        creditRepositoryProvider,
        rxBinderProvider,
        supportNavigatorProvider,
        watchTowerProvider,
        grabHitchCacheRepositoryProvider,
        preferenceUtilsProvider);
  }
}
