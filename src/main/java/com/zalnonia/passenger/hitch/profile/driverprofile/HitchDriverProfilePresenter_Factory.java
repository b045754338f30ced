/*
 * Builds HitchDriverProfilePresenter for dependency injection from one provider per constructor
 * argument plus a members injector. Each get() asks every provider for a value, constructs a new
 * presenter with those values in the constructor's parameter order, and then lets the members
 * injector fill any injected members before the instance is returned. Nothing is cached, so every
 * get() yields a fresh presenter. Whether the view, repositories and storages are shared between
 * presenters depends only on what the providers return.
 */
package com.zalnonia.passenger.hitch.profile.driverprofile;

import com.solrazo.passenger.base.features.WatchTower;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.repository.hitch.GrabHitchAuthRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchFileUploadRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchUserRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HitchDriverProfilePresenter_Factory implements Factory<HitchDriverProfilePresenter> {
  /**
   * Runs on every new instance in get(), after the constructor, so member injection can rely on
   * constructor fields already being set.
   */
  private final MembersInjector<HitchDriverProfilePresenter> membersInjector;

  /**
   * Each provider field feeds exactly one constructor parameter of the presenter, and the fields
   * below follow the same pattern.
   */
  private final Provider<HitchDriverProfileContract.View> viewProvider;

  private final Provider<GrabHitchCacheRepository> cacheRepositoryProvider;

  private final Provider<GrabHitchAuthRepository> authRepositoryProvider;

  private final Provider<GrabHitchUserRepository> userRepositoryProvider;

  private final Provider<HitchDriverProfileStorage> driverProfileStorageProvider;

  private final Provider<HitchUserStorage> userStorageProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  private final Provider<IRxBinder> rxBinderProvider;

  private final Provider<GrabHitchFileUploadRepository> fileUploadRepositoryProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<WatchTower> watchTowerProvider;

  public HitchDriverProfilePresenter_Factory(
      MembersInjector<HitchDriverProfilePresenter> membersInjector,
      Provider<HitchDriverProfileContract.View> viewProvider,
      Provider<GrabHitchCacheRepository> cacheRepositoryProvider,
      Provider<GrabHitchAuthRepository> authRepositoryProvider,
      Provider<GrabHitchUserRepository> userRepositoryProvider,
      Provider<HitchDriverProfileStorage> driverProfileStorageProvider,
      Provider<HitchUserStorage> userStorageProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<IRxBinder> rxBinderProvider,
      Provider<GrabHitchFileUploadRepository> fileUploadRepositoryProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<WatchTower> watchTowerProvider) {
    // These asserts run only when the JVM has assertions enabled. Without them a null provider is
    // stored as it is and fails with a NullPointerException only when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert cacheRepositoryProvider != null;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    assert authRepositoryProvider != null;
    this.authRepositoryProvider = authRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert driverProfileStorageProvider != null;
    this.driverProfileStorageProvider = driverProfileStorageProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
    assert passengerStorageProvider != null;
    this.passengerStorageProvider = passengerStorageProvider;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
    assert fileUploadRepositoryProvider != null;
    this.fileUploadRepositoryProvider = fileUploadRepositoryProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert watchTowerProvider != null;
    this.watchTowerProvider = watchTowerProvider;
  }

  @Override
  public HitchDriverProfilePresenter get() {
    // MembersInjectors.injectMembers hands the new instance to membersInjector and returns that
    // same instance, so the caller receives the presenter after both steps. The arguments follow
    // the constructor's order, so the rxBinder value goes eighth, between passenger storage and
    // the file upload repository.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HitchDriverProfilePresenter(
            viewProvider.get(),
            cacheRepositoryProvider.get(),
            authRepositoryProvider.get(),
            userRepositoryProvider.get(),
            driverProfileStorageProvider.get(),
            userStorageProvider.get(),
            passengerStorageProvider.get(),
            rxBinderProvider.get(),
            fileUploadRepositoryProvider.get(),
            preferenceUtilsProvider.get(),
            watchTowerProvider.get()));
  }

  /**
   * Static entry point that does the same as the constructor, but returns the factory typed only
   * as Factory, so callers need not name the concrete class.
   */
  public static Factory<HitchDriverProfilePresenter> create(
      MembersInjector<HitchDriverProfilePresenter> membersInjector,
      Provider<HitchDriverProfileContract.View> viewProvider,
      Provider<GrabHitchCacheRepository> cacheRepositoryProvider,
      Provider<GrabHitchAuthRepository> authRepositoryProvider,
      Provider<GrabHitchUserRepository> userRepositoryProvider,
      Provider<HitchDriverProfileStorage> driverProfileStorageProvider,
      Provider<HitchUserStorage> userStorageProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<IRxBinder> rxBinderProvider,
      Provider<GrabHitchFileUploadRepository> fileUploadRepositoryProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<WatchTower> watchTowerProvider) {
    return new HitchDriverProfilePresenter_Factory(
        membersInjector,
        viewProvider,
        cacheRepositoryProvider,
        authRepositoryProvider,
        userRepositoryProvider,
        driverProfileStorageProvider,
        userStorageProvider,
        passengerStorageProvider,
        rxBinderProvider,
        fileUploadRepositoryProvider,
        preferenceUtilsProvider,
        watchTowerProvider);
  }
}
