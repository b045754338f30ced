/*
 * Dagger factory that builds a HitchDriverDashboardPresenter from seven providers and a members
 * injector. The constructor only stores them. Each get call pulls one value from every provider
 * and passes them to the presenter constructor in its parameter order. It then hands the new
 * instance to the members injector before returning it. The static create method is a plain
 * wrapper over the constructor, so both paths yield the same kind of factory.
 */
package com.zalnonia.passenger.hitch.dashboard;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchUserRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HitchDriverDashboardPresenter_Factory implements Factory<HitchDriverDashboardPresenter> {
  /**
   * Applied to every presenter right after construction, so any member injection declared for the
   * presenter happens on each get.
   */
  private final MembersInjector<HitchDriverDashboardPresenter> membersInjector;

  private final Provider<HitchDriverDashboardContract.View> viewProvider;

  private final Provider<GrabHitchCacheRepository> cacheRepositoryProvider;

  private final Provider<GrabHitchUserRepository> userRepositoryProvider;

  private final Provider<HitchUserStorage> userStorageProvider;

  private final Provider<HitchDriverProfileStorage> driverProfileStorageProvider;

  private final Provider<IRxBinder> rxBinderProvider;

  /**
   * Unlike its neighbours the name has no Provider suffix, but it still holds a Provider and is
   * read with get like the rest.
   */
  private final Provider<SDKLocationProvider> sdkLocationProvider;

  public HitchDriverDashboardPresenter_Factory(
      MembersInjector<HitchDriverDashboardPresenter> membersInjector,
      Provider<HitchDriverDashboardContract.View> viewProvider,
      Provider<GrabHitchCacheRepository> cacheRepositoryProvider,
      Provider<GrabHitchUserRepository> userRepositoryProvider,
      Provider<HitchUserStorage> userStorageProvider,
      Provider<HitchDriverProfileStorage> driverProfileStorageProvider,
      Provider<IRxBinder> rxBinderProvider,
      Provider<SDKLocationProvider> sdkLocationProvider) {
    // These null checks are Java assert statements, so they run only when assertions are enabled.
    // Otherwise a null provider is stored and get later throws a NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert cacheRepositoryProvider != null;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
    assert driverProfileStorageProvider != null;
    this.driverProfileStorageProvider = driverProfileStorageProvider;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
    assert sdkLocationProvider != null;
    this.sdkLocationProvider = sdkLocationProvider;
  }

  @Override
  public HitchDriverDashboardPresenter get() {
    // Each call builds a new presenter and calls every provider once, so whether collaborators are
    // shared between presenters depends on the providers. Argument order must match the presenter
    // constructor: view, cache repository, user repository, user storage, driver profile storage,
    // rx binder, location provider.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HitchDriverDashboardPresenter(
            viewProvider.get(),
            cacheRepositoryProvider.get(),
            userRepositoryProvider.get(),
            userStorageProvider.get(),
            driverProfileStorageProvider.get(),
            rxBinderProvider.get(),
            sdkLocationProvider.get()));
  }

  /**
   * Takes the same arguments in the same order as the constructor and does nothing beyond creating
   * the factory.
   */
  public static Factory<HitchDriverDashboardPresenter> create(
      MembersInjector<HitchDriverDashboardPresenter> membersInjector,
      Provider<HitchDriverDashboardContract.View> viewProvider,
      Provider<GrabHitchCacheRepository> cacheRepositoryProvider,
      Provider<GrabHitchUserRepository> userRepositoryProvider,
      Provider<HitchUserStorage> userStorageProvider,
      Provider<HitchDriverProfileStorage> driverProfileStorageProvider,
      Provider<IRxBinder> rxBinderProvider,
      Provider<SDKLocationProvider> sdkLocationProvider) {
    return new HitchDriverDashboardPresenter_Factory(
        membersInjector,
        viewProvider,
        cacheRepositoryProvider,
        userRepositoryProvider,
        userStorageProvider,
        driverProfileStorageProvider,
        rxBinderProvider,
        sdkLocationProvider);
  }
}
