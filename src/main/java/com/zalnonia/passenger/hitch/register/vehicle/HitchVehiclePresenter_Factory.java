/*
 * Builds a HitchVehiclePresenter on each get() call for the dependency graph. The five constructor
 * arguments come from their providers, and then the members injector fills in any injected fields.
 * The resulting presenter is returned. The factory holds only providers, so every call produces a
 * new presenter rather than reusing one.
 */
package com.zalnonia.passenger.hitch.register.vehicle;

import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchFileUploadRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HitchVehiclePresenter_Factory implements Factory<HitchVehiclePresenter> {
  /**
   * Runs after construction, so fields it sets can overwrite nothing the constructor assigned only
   * if both touch the same member.
   */
  private final MembersInjector<HitchVehiclePresenter> membersInjector;

  private final Provider<HitchVehicleContract.View> viewProvider;

  private final Provider<GrabHitchFileUploadRepository> repositoryProvider;

  private final Provider<GrabHitchCacheRepository> grabHitchCacheRepositoryProvider;

  private final Provider<HitchDriverProfileStorage> hitchDriverProfileStorageProvider;

  private final Provider<IRxBinder> rxBinderProvider;

  /**
   * The asserts reject null inputs only when the JVM runs with assertions enabled; otherwise a
   * null provider is stored and fails later, inside get().
   */
  public HitchVehiclePresenter_Factory(
      MembersInjector<HitchVehiclePresenter> hitchVehiclePresenterMembersInjector,
      Provider<HitchVehicleContract.View> viewProvider,
      Provider<GrabHitchFileUploadRepository> repositoryProvider,
      Provider<GrabHitchCacheRepository> grabHitchCacheRepositoryProvider,
      Provider<HitchDriverProfileStorage> hitchDriverProfileStorageProvider,
      Provider<IRxBinder> rxBinderProvider) {
    assert hitchVehiclePresenterMembersInjector != null;
    this.membersInjector = hitchVehiclePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert grabHitchCacheRepositoryProvider != null;
    this.grabHitchCacheRepositoryProvider = grabHitchCacheRepositoryProvider;
    assert hitchDriverProfileStorageProvider != null;
    this.hitchDriverProfileStorageProvider = hitchDriverProfileStorageProvider;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
  }

  @Override
  public HitchVehiclePresenter get() {
    // Argument order must match the HitchVehiclePresenter constructor: view, file upload
    // repository, cache repository, driver profile storage, then the Rx binder. Members are
    // injected only after the constructor has run, so constructor code cannot rely on injected
    // fields.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HitchVehiclePresenter(
            viewProvider.get(),
            repositoryProvider.get(),
            grabHitchCacheRepositoryProvider.get(),
            hitchDriverProfileStorageProvider.get(),
            rxBinderProvider.get()));
  }

  /**
   * A static entry point that wraps the constructor, so callers can build the factory without
   * naming the concrete class.
   */
  public static Factory<HitchVehiclePresenter> create(
      MembersInjector<HitchVehiclePresenter> hitchVehiclePresenterMembersInjector,
      Provider<HitchVehicleContract.View> viewProvider,
      Provider<GrabHitchFileUploadRepository> repositoryProvider,
      Provider<GrabHitchCacheRepository> grabHitchCacheRepositoryProvider,
      Provider<HitchDriverProfileStorage> hitchDriverProfileStorageProvider,
      Provider<IRxBinder> rxBinderProvider) {
    return new HitchVehiclePresenter_Factory(
        hitchVehiclePresenterMembersInjector,
        viewProvider,
        repositoryProvider,
        grabHitchCacheRepositoryProvider,
        hitchDriverProfileStorageProvider,
        rxBinderProvider);
  }
}
