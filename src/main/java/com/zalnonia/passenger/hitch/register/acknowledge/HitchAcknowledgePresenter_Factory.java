/*
 * Builds an acknowledge presenter on each get() call, taking the view, profile storage and binder
 * from their providers. It then runs membersInjector on the new object and returns it. The static
 * create method takes the same four arguments as the constructor.
 */
package com.zalnonia.passenger.hitch.register.acknowledge;

import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HitchAcknowledgePresenter_Factory implements
    Factory<HitchAcknowledgePresenter> {
  private final MembersInjector<HitchAcknowledgePresenter> membersInjector;

  private final Provider<HitchAcknowledgeContract.View> viewProvider;

  private final Provider<HitchDriverProfileStorage> driverProfileStorageProvider;

  private final Provider<IRxBinder> rxBinderProvider;

  public HitchAcknowledgePresenter_Factory(
      MembersInjector<HitchAcknowledgePresenter> membersInjector,
      Provider<HitchAcknowledgeContract.View> viewProvider,
      Provider<HitchDriverProfileStorage> driverProfileStorageProvider,
      Provider<IRxBinder> rxBinderProvider) {
    // These asserts only run with assertions enabled; without them a null argument surfaces as a
    // NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert driverProfileStorageProvider != null;
    this.driverProfileStorageProvider = driverProfileStorageProvider;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
  }

  /**
   * Makes a new presenter on each call; the providers are asked in constructor order, view,
   * storage, then binder. MembersInjectors.injectMembers runs the injector on the object and
   * returns that same object.
   */
  @Override
  public HitchAcknowledgePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new HitchAcknowledgePresenter(
            viewProvider.get(),
            driverProfileStorageProvider.get(),
            rxBinderProvider.get()));
  }

  public static Factory<HitchAcknowledgePresenter> create(
      MembersInjector<HitchAcknowledgePresenter> membersInjector,
      Provider<HitchAcknowledgeContract.View> viewProvider,
      Provider<HitchDriverProfileStorage> driverProfileStorageProvider,
      Provider<IRxBinder> rxBinderProvider) {
    return new HitchAcknowledgePresenter_Factory(
        membersInjector, viewProvider, driverProfileStorageProvider, rxBinderProvider);
  }
}
