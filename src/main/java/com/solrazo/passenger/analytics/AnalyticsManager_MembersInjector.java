/*
 * Fills the four injected fields of an AnalyticsManager from four providers, which it keeps as
 * final fields from construction on. A caller first gets an injector from create, then calls
 * injectMembers on each manager instance. The instance's fields are set directly, so they must
 * stay reachable from this package.
 */
package com.solrazo.passenger.analytics;

import com.solrazo.passenger.debug.analyticsDebug.DebugOverlay;
import com.solrazo.passenger.session.SessionRepository;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.DeviceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnalyticsManager_MembersInjector implements MembersInjector<AnalyticsManager> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<DebugOverlay> debugOverlayProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  public AnalyticsManager_MembersInjector(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<DebugOverlay> mDebugOverlayInstanceProvider,
      Provider<PassengerStorage> mPassengerStorageProvider,
      Provider<DeviceUtils> mDeviceUtilsProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later, at injectMembers.
    assert sessionRepositoryProvider != null;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    assert mDebugOverlayInstanceProvider != null;
    this.debugOverlayProvider = mDebugOverlayInstanceProvider;
    assert mPassengerStorageProvider != null;
    this.passengerStorageProvider = mPassengerStorageProvider;
    assert mDeviceUtilsProvider != null;
    this.deviceUtilsProvider = mDeviceUtilsProvider;
  }

  public static MembersInjector<AnalyticsManager> create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<DebugOverlay> mDebugOverlayInstanceProvider,
      Provider<PassengerStorage> mPassengerStorageProvider,
      Provider<DeviceUtils> mDeviceUtilsProvider) {  return new AnalyticsManager_MembersInjector(
        sessionRepositoryProvider, mDebugOverlayInstanceProvider, mPassengerStorageProvider, mDeviceUtilsProvider);
  }

  /**
   * A null instance throws before any provider is asked for a value, so no provider is touched in
   * that case.
   */
  @Override
  public void injectMembers(AnalyticsManager instance) {  if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called again on every injection, so whether managers share one object depends on
    // each provider, not on this class.
    instance.sessionRepository = sessionRepositoryProvider.get();
    instance.mDebugOverlayInstance = debugOverlayProvider.get();
    instance.mPassengerStorage = passengerStorageProvider.get();
    instance.mDeviceUtils = deviceUtilsProvider.get();
  }
}
