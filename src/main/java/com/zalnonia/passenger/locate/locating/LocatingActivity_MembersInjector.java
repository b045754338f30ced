/*
 * Fills the injectable fields of a LocatingActivity from Dagger Providers. The constructor, or
 * create, stores eight providers. injectMembers passes the first four to
 * ATrackedActivity_MembersInjector, which sets the fields the activity inherits. It then calls
 * get() on the other four and assigns the results straight to the activity's own fields. Because
 * get() runs on every injection, whether two activities share an instance depends on each
 * provider's own scoping.
 */
package com.zalnonia.passenger.locate.locating;

import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.locate.locating.presenter.ILocatingPresenter;
import com.zalnonia.passenger.repository.PassengerRepository;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;
import com.zalnonia.passenger.utils.poi.SelectedPoiManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocatingActivity_MembersInjector implements MembersInjector<LocatingActivity> {
  /**
   * These first four providers serve fields set through ATrackedActivity_MembersInjector; they are
   * handed over as Providers and are not resolved in this class.
   */
  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  /**
   * The last four providers are resolved in injectMembers and their values are written directly to
   * LocatingActivity's fields.
   */
  private final Provider<ILocatingPresenter> presenterProvider;

  private final Provider<SelectedPoiManager> selectedPoiManagerProvider;

  private final Provider<IBookingDao> bookingDaoProvider;

  private final Provider<PassengerRepository> passengerRepositoryProvider;

  public LocatingActivity_MembersInjector(
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<ILocatingPresenter> presenterProvider,
      Provider<SelectedPoiManager> selectedPoiManagerProvider,
      Provider<IBookingDao> bookingDaoProvider,
      Provider<PassengerRepository> passengerRepositoryProvider) {
    // These asserts run only when the VM has assertions enabled; without that, a null provider is
    // stored and fails later inside injectMembers.
    assert notificationUtilsProvider != null;
    this.notificationUtilsProvider = notificationUtilsProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert passengerStorageProvider != null;
    this.passengerStorageProvider = passengerStorageProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert selectedPoiManagerProvider != null;
    this.selectedPoiManagerProvider = selectedPoiManagerProvider;
    assert bookingDaoProvider != null;
    this.bookingDaoProvider = bookingDaoProvider;
    assert passengerRepositoryProvider != null;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor; every Provider has a distinct
   * type argument, so a swapped argument fails to compile.
   */
  public static MembersInjector<LocatingActivity> create(
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<ILocatingPresenter> presenterProvider,
      Provider<SelectedPoiManager> selectedPoiManagerProvider,
      Provider<IBookingDao> bookingDaoProvider,
      Provider<PassengerRepository> passengerRepositoryProvider) {
    return new LocatingActivity_MembersInjector(
        notificationUtilsProvider,
        preferenceUtilsProvider,
        userRepositoryProvider,
        passengerStorageProvider,
        presenterProvider,
        selectedPoiManagerProvider,
        bookingDaoProvider,
        passengerRepositoryProvider);
  }

  @Override
  public void injectMembers(LocatingActivity instance) {
    // A null activity is rejected with an explicit message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields go through the parent injector's static helpers, which receive the provider
    // itself rather than a resolved value.
    ATrackedActivity_MembersInjector.injectNotificationUtils(
        instance, notificationUtilsProvider);
    ATrackedActivity_MembersInjector.injectPreferenceUtils(
        instance, preferenceUtilsProvider);
    ATrackedActivity_MembersInjector.injectUserRepository(
        instance, userRepositoryProvider);
    ATrackedActivity_MembersInjector.injectPassengerStorage(
        instance, passengerStorageProvider);
    // Direct field assignment means these LocatingActivity fields must stay visible to this
    // package and cannot be private.
    instance.presenter = presenterProvider.get();
    instance.selectedPoiManager = selectedPoiManagerProvider.get();
    instance.bookingDao = bookingDaoProvider.get();
    instance.passengerRepository = passengerRepositoryProvider.get();
  }
}
