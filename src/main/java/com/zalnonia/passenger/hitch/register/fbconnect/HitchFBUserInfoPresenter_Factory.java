/*
 * Builds a new presenter on each get() call by asking every provider for a constructor argument,
 * then passes the result through the members injector before returning it. The static create
 * method only wraps the constructor. The null checks on each provider run only when Java
 * assertions are enabled.
 */
package com.zalnonia.passenger.hitch.register.fbconnect;

import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchFileUploadRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchUserRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HitchFBUserInfoPresenter_Factory implements Factory<HitchFBUserInfoPresenter> {
  /**
   * Applied to each presenter after construction; MembersInjectors.injectMembers returns the same
   * instance it was given.
   */
  private final MembersInjector<HitchFBUserInfoPresenter> membersInjector;

  private final Provider<HitchFBUserInfoContract.View> viewProvider;

  /**
   * Each provider matches one presenter constructor parameter of the same type, in the same order.
   */
  private final Provider<GrabHitchFileUploadRepository> fileUploadRepositoryProvider;

  private final Provider<GrabHitchUserRepository> userRepositoryProvider;

  private final Provider<GrabHitchCacheRepository> cacheRepositoryProvider;

  private final Provider<HitchUserStorage> userStorageProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  /**
   * Supplies the binder passed to the RxPresenter superclass constructor.
   */
  private final Provider<IRxBinder> rxBinderProvider;

  /**
   * Parameter order must match both the presenter constructor and create(); each provider is
   * stored as given.
   */
  public HitchFBUserInfoPresenter_Factory(
      MembersInjector<HitchFBUserInfoPresenter> membersInjector,
      Provider<HitchFBUserInfoContract.View> viewProvider,
      Provider<GrabHitchFileUploadRepository> fileUploadRepositoryProvider,
      Provider<GrabHitchUserRepository> userRepositoryProvider,
      Provider<GrabHitchCacheRepository> cacheRepositoryProvider,
      Provider<HitchUserStorage> userStorageProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<IRxBinder> rxBinderProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert fileUploadRepositoryProvider != null;
    this.fileUploadRepositoryProvider = fileUploadRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert cacheRepositoryProvider != null;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
    assert passengerStorageProvider != null;
    this.passengerStorageProvider = passengerStorageProvider;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
  }

  @Override
  public HitchFBUserInfoPresenter get() {
    // Every call asks each provider again, so whether two presenters share an argument depends on
    // how those providers are scoped, not on this factory.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HitchFBUserInfoPresenter(
            viewProvider.get(),
            fileUploadRepositoryProvider.get(),
            userRepositoryProvider.get(),
            cacheRepositoryProvider.get(),
            userStorageProvider.get(),
            passengerStorageProvider.get(),
            rxBinderProvider.get()));
  }

  /**
   * Static entry point taking the same eight arguments in the same order as the constructor.
   */
  public static Factory<HitchFBUserInfoPresenter> create(
      MembersInjector<HitchFBUserInfoPresenter> membersInjector,
      Provider<HitchFBUserInfoContract.View> viewProvider,
      Provider<GrabHitchFileUploadRepository> fileUploadRepositoryProvider,
      Provider<GrabHitchUserRepository> userRepositoryProvider,
      Provider<GrabHitchCacheRepository> cacheRepositoryProvider,
      Provider<HitchUserStorage> userStorageProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<IRxBinder> rxBinderProvider) {
    return new HitchFBUserInfoPresenter_Factory(
        membersInjector,
        viewProvider,
        fileUploadRepositoryProvider,
        userRepositoryProvider,
        cacheRepositoryProvider,
        userStorageProvider,
        passengerStorageProvider,
        rxBinderProvider);
  }
}
