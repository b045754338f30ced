/*
 * Assigns the service's two dependencies from Dagger providers. injectMembers fills both fields
 * from each provider's get(), and the two static methods set one field each. The fields it writes
 * are package-private in the service, so this class must stay in the same package.
 */
package com.zalnonia.passenger.services.locationtracker;

import com.solrazo.passenger.location.SDKLocationProvider;
import com.zalnonia.passenger.repository.PassengerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendPaxLocService_MembersInjector implements MembersInjector<SendPaxLocService> {
  private final Provider<SDKLocationProvider> mSDKLocationProvider;
  private final Provider<PassengerRepository> mPassengerRepositoryProvider;

  public SendPaxLocService_MembersInjector(
      Provider<SDKLocationProvider> mSDKLocationProvider,
      Provider<PassengerRepository> mPassengerRepositoryProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider shows up as a
    // NullPointerException on the first get().
    assert mSDKLocationProvider != null;
    this.mSDKLocationProvider = mSDKLocationProvider;
    assert mPassengerRepositoryProvider != null;
    this.mPassengerRepositoryProvider = mPassengerRepositoryProvider;
  }

  public static MembersInjector<SendPaxLocService> create(
      Provider<SDKLocationProvider> mSDKLocationProvider,
      Provider<PassengerRepository> mPassengerRepositoryProvider) {
    return new SendPaxLocService_MembersInjector(
        mSDKLocationProvider, mPassengerRepositoryProvider);
  }

  @Override
  public void injectMembers(SendPaxLocService instance) {
    // Fails at once on a null target, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether the instances are shared depends on their
    // bindings.
    instance.mSDKLocationProvider = mSDKLocationProvider.get();
    instance.mPassengerRepository = mPassengerRepositoryProvider.get();
  }

  public static void injectMSDKLocationProvider(
      SendPaxLocService instance, Provider<SDKLocationProvider> mSDKLocationProvider) {
    instance.mSDKLocationProvider = mSDKLocationProvider.get();
  }

  public static void injectMPassengerRepository(
    SendPaxLocService instance, Provider<PassengerRepository> mPassengerRepositoryProvider) {
    instance.mPassengerRepository = mPassengerRepositoryProvider.get();
  }
}
