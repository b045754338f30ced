/*
 * Fills the injectable fields of a McqCancelBookingActivity from six providers that are handed in
 * once at construction and kept in final fields. injectMembers first passes the four providers
 * shared with the tracked-activity base to ATrackedActivity_MembersInjector's static helpers. It
 * then sets grabRidesApi and passengerRepository directly from their own providers. create is a
 * static factory that forwards the same six providers, in the same order, to the constructor.
 */
package com.zalnonia.passenger.cancelbooking;

import com.solrazo.passenger.rest.v3.services.IGrabRidesApi;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.PassengerRepository;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class McqCancelBookingActivity_MembersInjector implements MembersInjector<McqCancelBookingActivity> {
   private final Provider<NotificationUtils> notificationUtilsProvider;
   private final Provider<PreferenceUtils> preferenceUtilsProvider;
   private final Provider<UserRepository> userRepositoryProvider;
   private final Provider<PassengerStorage> passengerStorageProvider;
   private final Provider<IGrabRidesApi> grabRidesApiProvider;
   private final Provider<PassengerRepository> passengerRepositoryProvider;

   /**
    * Arguments are positional and several share types with other injectors, so callers must keep
    * this order. The asserts check for null only when Java assertions are enabled; otherwise a
    * null provider is stored and fails later with a NullPointerException inside injectMembers.
    */
   public McqCancelBookingActivity_MembersInjector(Provider<NotificationUtils> mNotificationUtilsProvider, Provider<PreferenceUtils> mPreferenceUtilsProvider, Provider<UserRepository> mUserRepositoryProvider, Provider<PassengerStorage> mPassengerStorageProvider, Provider<IGrabRidesApi> mGrabRidesApiProvider, Provider<PassengerRepository> mPassengerRepositoryProvider) {
      assert mNotificationUtilsProvider != null;

      this.notificationUtilsProvider = mNotificationUtilsProvider;
      assert mPreferenceUtilsProvider != null;

      this.preferenceUtilsProvider = mPreferenceUtilsProvider;
      assert mUserRepositoryProvider != null;

      this.userRepositoryProvider = mUserRepositoryProvider;
      assert mPassengerStorageProvider != null;

      this.passengerStorageProvider = mPassengerStorageProvider;
      assert mGrabRidesApiProvider != null;

      this.grabRidesApiProvider = mGrabRidesApiProvider;
      assert mPassengerRepositoryProvider != null;

      this.passengerRepositoryProvider = mPassengerRepositoryProvider;
   }

   @Override
   public void injectMembers(McqCancelBookingActivity instance) {
      // A null activity is rejected before any provider is asked for a value.
      if(instance == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         // The base-class fields are filled first, through helpers that receive the provider
         // itself rather than a value.
         ATrackedActivity_MembersInjector.injectNotificationUtils(instance, this.notificationUtilsProvider);
         ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, this.preferenceUtilsProvider);
         ATrackedActivity_MembersInjector.injectUserRepository(instance, this.userRepositoryProvider);
         ATrackedActivity_MembersInjector.injectPassengerStorage(instance, this.passengerStorageProvider);
         // get() is called on every injection, so whether two activities share one instance
         // depends on how the provider is scoped.
         instance.grabRidesApi = this.grabRidesApiProvider.get();
         instance.passengerRepository = this.passengerRepositoryProvider.get();
      }
   }

   public static MembersInjector<McqCancelBookingActivity> create(Provider<NotificationUtils> notificationUtilsProvider, Provider<PreferenceUtils> preferenceUtilsProvider, Provider<UserRepository> userRepositoryProvider, Provider<PassengerStorage> passengerStorageProvider, Provider<IGrabRidesApi> grabRidesApiProvider, Provider<PassengerRepository> passengerRepositoryProvider) {
      return new McqCancelBookingActivity_MembersInjector(notificationUtilsProvider, preferenceUtilsProvider, userRepositoryProvider, passengerStorageProvider, grabRidesApiProvider, passengerRepositoryProvider);
   }
}
