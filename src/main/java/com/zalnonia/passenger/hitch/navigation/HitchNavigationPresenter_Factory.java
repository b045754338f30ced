/*
 * Constructs HitchNavigationPresenter for the object graph: the constructor stores one provider
 * per presenter argument plus a members injector, and get() pulls every provider in constructor
 * order, builds the presenter, and hands it to the members injector before returning it. create()
 * only forwards to the constructor.
 */
package com.zalnonia.passenger.hitch.navigation;

import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.notification.InboxContract;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.support.ISupportNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new HitchNavigationPresenter on every get(), with each dependency taken from its
 * provider at that moment.
 */
public final class HitchNavigationPresenter_Factory implements Factory<HitchNavigationPresenter> {
  /**
   * Runs on each new presenter after its constructor, so any member injection happens once all
   * constructor arguments are set.
   */
  private final MembersInjector<HitchNavigationPresenter> membersInjector;

  /**
   * Gives the HitchNavigationContract.View that the presenter will call back into.
   */
  private final Provider<HitchNavigationContract.View> viewProvider;

  private final Provider<HitchUserStorage> hitchUserStorageProvider;

  private final Provider<HitchDriverProfileStorage> hitchDriverProfileStorageProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  private final Provider<ISupportNavigator> supportNavigatorProvider;

  private final Provider<InboxContract.Repository> inboxRepositoryProvider;

  private final Provider<IRxBinder> rxBinderProvider;

  public HitchNavigationPresenter_Factory(
      MembersInjector<HitchNavigationPresenter> hitchNavigationPresenterMembersInjector,
      Provider<HitchNavigationContract.View> viewProvider,
      Provider<HitchUserStorage> hitchUserStorageProvider,
      Provider<HitchDriverProfileStorage> hitchDriverProfileStorageProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<ISupportNavigator> supportNavigatorProvider,
      Provider<InboxContract.Repository> inboxRepositoryProvider,
      Provider<IRxBinder> rxBinderProvider) {
    // Each assert checks only when the JVM runs with assertions enabled; otherwise a null provider
    // is stored and surfaces as a NullPointerException in get().
    assert hitchNavigationPresenterMembersInjector != null;
    this.membersInjector = hitchNavigationPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert hitchUserStorageProvider != null;
    this.hitchUserStorageProvider = hitchUserStorageProvider;
    assert hitchDriverProfileStorageProvider != null;
    this.hitchDriverProfileStorageProvider = hitchDriverProfileStorageProvider;
    assert passengerStorageProvider != null;
    this.passengerStorageProvider = passengerStorageProvider;
    assert supportNavigatorProvider != null;
    this.supportNavigatorProvider = supportNavigatorProvider;
    assert inboxRepositoryProvider != null;
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
  }

  @Override
  public HitchNavigationPresenter get() {
    // Providers are read on every call, so each get() builds a new presenter. Argument order
    // matches the presenter constructor: view, the three storages, support navigator, inbox
    // repository and rx binder, the last going to the RxPresenter superclass.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HitchNavigationPresenter(
            viewProvider.get(),
            hitchUserStorageProvider.get(),
            hitchDriverProfileStorageProvider.get(),
            passengerStorageProvider.get(),
            supportNavigatorProvider.get(),
            inboxRepositoryProvider.get(),
            rxBinderProvider.get()));
  }

  /**
   * Takes the same eight arguments in the same order as the constructor.
   */
  public static Factory<HitchNavigationPresenter> create(
      MembersInjector<HitchNavigationPresenter> hitchNavigationPresenterMembersInjector,
      Provider<HitchNavigationContract.View> viewProvider,
      Provider<HitchUserStorage> hitchUserStorageProvider,
      Provider<HitchDriverProfileStorage> hitchDriverProfileStorageProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<ISupportNavigator> supportNavigatorProvider,
      Provider<InboxContract.Repository> inboxRepositoryProvider,
      Provider<IRxBinder> rxBinderProvider) {
    return new HitchNavigationPresenter_Factory(
        hitchNavigationPresenterMembersInjector,
        viewProvider,
        hitchUserStorageProvider,
        hitchDriverProfileStorageProvider,
        passengerStorageProvider,
        supportNavigatorProvider,
        inboxRepositoryProvider,
        rxBinderProvider);
  }
}
