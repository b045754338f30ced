/*
 * Fills the tag-report activity's dependencies from Dagger providers. Four shared services go into
 * fields the activity inherits from ATrackedActivity, set through that class's own injector, and
 * the presenter goes into the activity's presenter field. The providers are fixed at construction
 * and read only when injectMembers runs, so each injection pulls current values from them.
 */
package com.zalnonia.passenger.grabwork.tagReport;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagReportActivity_MembersInjector implements MembersInjector<TagReportActivity> {
  private final Provider<NotificationUtils> notificationUtilsProvider;
  private final Provider<PreferenceUtils> preferenceUtilsProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<PassengerStorage> passengerStorageProvider;
  private final Provider<TagReportContract.IPresenter> presenterProvider;

  public TagReportActivity_MembersInjector(Provider<NotificationUtils> notificationUtilsProvider, Provider<PreferenceUtils> preferenceUtilsProvider, Provider<UserRepository> userRepositoryProvider, Provider<PassengerStorage> passengerStorageProvider, Provider<TagReportContract.IPresenter> presenterProvider) {  

    // These asserts run only when the JVM has assertions enabled; otherwise null providers pass
    // unchecked.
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
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<TagReportActivity> create(Provider<NotificationUtils> notificationUtilsProvider, Provider<PreferenceUtils> preferenceUtilsProvider, Provider<UserRepository> userRepositoryProvider, Provider<PassengerStorage> passengerStorageProvider, Provider<TagReportContract.IPresenter> presenterProvider) {  
      return new TagReportActivity_MembersInjector(notificationUtilsProvider, preferenceUtilsProvider, userRepositoryProvider, passengerStorageProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TagReportActivity instance) {  
    // A null target is rejected with a descriptive NullPointerException before any field is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set first, in the order the providers are declared, and the presenter
    // is set last.
    ATrackedActivity_MembersInjector.injectNotificationUtils(instance, notificationUtilsProvider);
    ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtilsProvider);
    ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    ATrackedActivity_MembersInjector.injectPassengerStorage(instance, passengerStorageProvider);
    // get() is called once per injection; whether it returns a new presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
