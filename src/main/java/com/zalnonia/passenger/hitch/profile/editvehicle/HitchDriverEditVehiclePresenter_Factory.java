/*
 * Builds HitchDriverEditVehiclePresenter for Dagger. It holds one provider for each constructor
 * argument plus a members injector. Each get() pulls a value from every provider, constructs the
 * presenter, and then runs the injector on the new instance. Whether those values are shared or
 * new on each call depends on the providers.
 */
package com.zalnonia.passenger.hitch.profile.editvehicle;

import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.zalnonia.passenger.repository.hitch.GrabHitchAuthRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchCacheRepository;
import com.zalnonia.passenger.repository.hitch.GrabHitchFileUploadRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HitchDriverEditVehiclePresenter_Factory implements Factory {
  /**
   * Applied to every presenter after construction, so any injected fields are filled after the
   * constructor has run.
   */
  private final MembersInjector<HitchDriverEditVehiclePresenter> membersInjector;

  private final Provider<HitchDriverEditVehicleContract.View> viewProvider;

  private final Provider<GrabHitchAuthRepository> authRepositoryProvider;

  private final Provider<GrabHitchFileUploadRepository> fileUploadRepositoryProvider;

  private final Provider<GrabHitchCacheRepository> cacheRepositoryProvider;

  private final Provider<HitchDriverProfileStorage> profileStorageProvider;

  private final Provider<IRxBinder> rxBinderProvider;

  public HitchDriverEditVehiclePresenter_Factory(
      MembersInjector<HitchDriverEditVehiclePresenter> membersInjector,
      Provider<HitchDriverEditVehicleContract.View> viewProvider,
      Provider<GrabHitchAuthRepository> authRepositoryProvider,
      Provider<GrabHitchFileUploadRepository> fileUploadRepositoryProvider,
      Provider<GrabHitchCacheRepository> cacheRepositoryProvider,
      Provider<HitchDriverProfileStorage> profileStorageProvider,
      Provider<IRxBinder> rxBinderProvider) {
    // The null checks only run when JVM assertions are enabled. Without them, a null provider is
    // stored and fails later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert authRepositoryProvider != null;
    this.authRepositoryProvider = authRepositoryProvider;
    assert fileUploadRepositoryProvider != null;
    this.fileUploadRepositoryProvider = fileUploadRepositoryProvider;
    assert cacheRepositoryProvider != null;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
    assert profileStorageProvider != null;
    this.profileStorageProvider = profileStorageProvider;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
  }

  @Override
  public HitchDriverEditVehiclePresenter get() {
    // Construction comes first and injection second. MembersInjectors.injectMembers returns the
    // same instance it injected, and the providers are called in constructor argument order.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HitchDriverEditVehiclePresenter(
            viewProvider.get(),
            authRepositoryProvider.get(),
            fileUploadRepositoryProvider.get(),
            cacheRepositoryProvider.get(),
            profileStorageProvider.get(),
            rxBinderProvider.get()));
  }

  /**
   * Static entry point that is equivalent to the constructor.
   */
  public static Factory<HitchDriverEditVehiclePresenter> create(
      MembersInjector<HitchDriverEditVehiclePresenter> membersInjector,
      Provider<HitchDriverEditVehicleContract.View> viewProvider,
      Provider<GrabHitchAuthRepository> authRepositoryProvider,
      Provider<GrabHitchFileUploadRepository> fileUploadRepositoryProvider,
      Provider<GrabHitchCacheRepository> cacheRepositoryProvider,
      Provider<HitchDriverProfileStorage> profileStorageProvider,
      Provider<IRxBinder> rxBinderProvider) {
    return new HitchDriverEditVehiclePresenter_Factory(
        membersInjector,
        viewProvider,
        authRepositoryProvider,
        fileUploadRepositoryProvider,
        cacheRepositoryProvider,
        profileStorageProvider,
        rxBinderProvider);
  }
}
