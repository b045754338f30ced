/*
 * Dagger members injector for the sign-up activity: it holds one provider for each of the four
 * ATrackedActivity fields and one for faceBookConnectManager. injectMembers fills the base-class
 * fields through ATrackedActivity_MembersInjector and then sets the activity's own field from its
 * provider.
 */
package com.zalnonia.passenger.hitch.register;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.hitch.HitchFaceBookConnectManager;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HitchUserOnBoardingActivity_MembersInjector
    implements MembersInjector<HitchUserOnBoardingActivity> {
  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  private final Provider<HitchFaceBookConnectManager> faceBookConnectManagerProvider;

  /**
   * Each provider must be non-null; the asserts check this only when Java assertions are enabled
   * at run time.
   */
  public HitchUserOnBoardingActivity_MembersInjector(
      Provider<NotificationUtils> mNotificationUtilsProvider,
      Provider<PreferenceUtils> mPreferenceUtilsProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<PassengerStorage> mPassengerStorageProvider,
      Provider<HitchFaceBookConnectManager> mHitchFaceBookConnectManagerProvider) {
    assert mNotificationUtilsProvider != null;
    this.notificationUtilsProvider = mNotificationUtilsProvider;
    assert mPreferenceUtilsProvider != null;
    this.preferenceUtilsProvider = mPreferenceUtilsProvider;
    assert mUserRepositoryProvider != null;
    this.userRepositoryProvider =
        mUserRepositoryProvider;
    assert mPassengerStorageProvider != null;
    this.passengerStorageProvider = mPassengerStorageProvider;
    assert mHitchFaceBookConnectManagerProvider != null;
    this.faceBookConnectManagerProvider =
        mHitchFaceBookConnectManagerProvider;
  }

  /**
   * Static factory that creates the injector with the five providers in constructor order.
   */
  public static MembersInjector<HitchUserOnBoardingActivity> create(
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<HitchFaceBookConnectManager> faceBookConnectManagerProvider) {
    return new HitchUserOnBoardingActivity_MembersInjector(
        notificationUtilsProvider,
        preferenceUtilsProvider,
        userRepositoryProvider,
        passengerStorageProvider,
        faceBookConnectManagerProvider);
  }

  @Override
  public void injectMembers(HitchUserOnBoardingActivity instance) {
    // Fails fast with a clear message instead of a later NullPointerException from a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the activity's own field, in the order the base class
    // declares them.
    ATrackedActivity_MembersInjector.injectNotificationUtils(instance, notificationUtilsProvider);
    ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider);
    ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    ATrackedActivity_MembersInjector.injectPassengerStorage(instance, passengerStorageProvider);
    // get() runs on every injection, so whether each activity gets a new manager depends on the
    // binding's scope.
    instance.faceBookConnectManager = faceBookConnectManagerProvider.get();
  }
}
