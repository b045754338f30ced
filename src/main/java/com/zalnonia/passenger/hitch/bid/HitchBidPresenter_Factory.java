/*
 * Builds a new HitchBidPresenter on every get() call by resolving six providers into the
 * presenter's constructor arguments, then running a members injector over the result. The
 * providers and the injector are fixed at construction and only read afterwards.
 */
package com.zalnonia.passenger.hitch.bid;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.zalnonia.passenger.repository.hitch.GrabHitchBookingRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchUserRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HitchBidPresenter_Factory implements Factory<HitchBidPresenter> {
  /**
   * Applied to each presenter after construction, for any fields that are set by injection rather
   * than by the constructor.
   */
  private final MembersInjector<HitchBidPresenter> membersInjector;

  /**
   * This provider feeds the presenter's first constructor argument, so the View the presenter
   * drives is whatever this provider returns.
   */
  private final Provider<HitchBidContract.View> viewProvider;

  private final Provider<HitchUserStorage> hitchUserStorageProvider;

  private final Provider<GrabHitchBookingRepository> grabHitchBookingRepositoryProvider;

  private final Provider<GrabHitchUserRepository> grabHitchUserRepositoryProvider;

  private final Provider<IRxBinder> rxBinderProvider;

  private final Provider<SDKLocationProvider> sdkLocationProvider;

  public HitchBidPresenter_Factory(MembersInjector<HitchBidPresenter> membersInjector, Provider<HitchBidContract.View> viewProvider, Provider<HitchUserStorage> hitchUserStorageProvider, Provider<GrabHitchBookingRepository> grabHitchBookingRepositoryProvider, Provider<GrabHitchUserRepository> grabHitchUserRepositoryProvider, Provider<IRxBinder> rxBinderProvider, Provider<SDKLocationProvider> sdkLocationProvider) {  
    // The asserts reject null arguments only when Java assertions are enabled. Otherwise nulls are
    // stored and only show up in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert hitchUserStorageProvider != null;
    this.hitchUserStorageProvider = hitchUserStorageProvider;
    assert grabHitchBookingRepositoryProvider != null;
    this.grabHitchBookingRepositoryProvider = grabHitchBookingRepositoryProvider;
    assert grabHitchUserRepositoryProvider != null;
    this.grabHitchUserRepositoryProvider = grabHitchUserRepositoryProvider;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
    assert sdkLocationProvider != null;
    this.sdkLocationProvider = sdkLocationProvider;
  }

  @Override
  public HitchBidPresenter get() {
    // Each provider's get() is called once per presenter, in the order the presenter constructor
    // takes the arguments. MembersInjectors.injectMembers then applies membersInjector to the
    // instance and returns it.
    return MembersInjectors.injectMembers(membersInjector, new HitchBidPresenter( 
      viewProvider.get(), hitchUserStorageProvider.get(), grabHitchBookingRepositoryProvider.get(), grabHitchUserRepositoryProvider.get(), rxBinderProvider.get(), sdkLocationProvider.get())
    );
  }

  /**
   * Static entry point that passes its seven arguments unchanged, in the same order, to the
   * constructor.
   */
  public static Factory<HitchBidPresenter> create(MembersInjector<HitchBidPresenter> membersInjector, Provider<HitchBidContract.View> viewProvider, Provider<HitchUserStorage> hitchUserStorageProvider, Provider<GrabHitchBookingRepository> grabHitchBookingRepositoryProvider, Provider<GrabHitchUserRepository> grabHitchUserRepositoryProvider, Provider<IRxBinder> rxBinderProvider, Provider<SDKLocationProvider> sdkLocationProvider) {
    return new HitchBidPresenter_Factory(membersInjector, viewProvider, hitchUserStorageProvider, grabHitchBookingRepositoryProvider, grabHitchUserRepositoryProvider, rxBinderProvider, sdkLocationProvider);
  }
}
