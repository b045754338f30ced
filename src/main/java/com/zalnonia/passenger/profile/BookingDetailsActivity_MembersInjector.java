/*
 * Fills a BookingDetailsActivity's injected fields from six providers. The four fields declared on
 * the base activity are set through ATrackedActivity_MembersInjector, then supportNavigator and
 * bookingDao are assigned directly from their providers. create and the constructor only store the
 * providers; nothing is fetched until injectMembers runs.
 */
package com.zalnonia.passenger.profile;

import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.support.ISupportNavigator;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingDetailsActivity_MembersInjector
    implements MembersInjector<BookingDetailsActivity> {
  private final Provider<NotificationUtils> notificationUtilsProvider;
  private final Provider<PreferenceUtils> preferenceUtilsProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<PassengerStorage> passengerStorageProvider;
  private final Provider<ISupportNavigator> supportNavigatorProvider;
  private final Provider<IBookingDao> bookingDaoProvider;

  public BookingDetailsActivity_MembersInjector(
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<ISupportNavigator> supportNavigatorProvider,
      Provider<IBookingDao> bookingDaoProvider) {
    // These asserts only run when JVM assertions are enabled, so a null provider is otherwise
    // stored and fails later when used.
    assert notificationUtilsProvider != null;
    this.notificationUtilsProvider = notificationUtilsProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert passengerStorageProvider != null;
    this.passengerStorageProvider = passengerStorageProvider;
    assert supportNavigatorProvider != null;
    this.supportNavigatorProvider = supportNavigatorProvider;
    assert bookingDaoProvider != null;
    this.bookingDaoProvider = bookingDaoProvider;
  }

  public static MembersInjector<BookingDetailsActivity> create(
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<ISupportNavigator> supportNavigatorProvider,
      Provider<IBookingDao> bookingDaoProvider) {
    return new BookingDetailsActivity_MembersInjector(
        notificationUtilsProvider,
        preferenceUtilsProvider,
        userRepositoryProvider,
        passengerStorageProvider,
        supportNavigatorProvider,
        bookingDaoProvider);
  }

  @Override
  public void injectMembers(BookingDetailsActivity instance) {
    // A null target fails at once with a NullPointerException rather than partway through
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, in the same order as the constructor's parameters.
    ATrackedActivity_MembersInjector.injectNotificationUtils(instance, notificationUtilsProvider);
    ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider);
    ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    ATrackedActivity_MembersInjector.injectPassengerStorage(instance, passengerStorageProvider);
    // Each injection calls get() on the providers again, so the instance handed over depends on
    // each provider's own scoping.
    instance.supportNavigator = supportNavigatorProvider.get();
    instance.bookingDao = bookingDaoProvider.get();
  }
}
