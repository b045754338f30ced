package com.zalnonia.passenger.notification;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the base activity's fields first and then the presenter.
 */
public final class InboxDetailsActivity_MembersInjector implements
    MembersInjector<InboxDetailsActivity> {
  private final Provider<NotificationUtils> notificationUtils;
  private final Provider<PreferenceUtils> preferenceUtils;
  private final Provider<UserRepository> userRepository;
  private final Provider<PassengerStorage> passengerStorage;
  private final Provider<InboxDetailsContract.Presenter> presenter;

  public InboxDetailsActivity_MembersInjector(Provider<NotificationUtils> mNotificationUtilsProvider, Provider<PreferenceUtils> mPreferenceUtilsProvider, Provider<UserRepository> mUserRepositoryProvider, Provider<PassengerStorage> mPassengerStorageProvider, Provider<InboxDetailsContract.Presenter> mPresenterProvider)
  {  
    // Each provider must be non-null. The check runs only when assertions are enabled.
    assert mNotificationUtilsProvider != null;
    this.notificationUtils = mNotificationUtilsProvider;
    assert mPreferenceUtilsProvider != null;
    this.preferenceUtils = mPreferenceUtilsProvider;
    assert mUserRepositoryProvider != null;
    this.userRepository = mUserRepositoryProvider;
    assert mPassengerStorageProvider != null;
    this.passengerStorage = mPassengerStorageProvider;
    assert mPresenterProvider != null;
    this.presenter = mPresenterProvider;
  }

  public static MembersInjector<InboxDetailsActivity> create(Provider<NotificationUtils> mNotificationUtilsProvider, Provider<PreferenceUtils> mPreferenceUtilsProvider, Provider<UserRepository> mUserRepositoryProvider, Provider<PassengerStorage> mPassengerStorageProvider, Provider<InboxDetailsContract.Presenter> mPresenterProvider){  
    return new InboxDetailsActivity_MembersInjector(mNotificationUtilsProvider, mPreferenceUtilsProvider, mUserRepositoryProvider, mPassengerStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(InboxDetailsActivity instance) {  
    injectActivity(instance);
  }

  public  void injectActivity(InboxDetailsActivity instance) {  
    // A null instance fails at once, before any field is set.
    if (instance == null) {    
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {    
      ATrackedActivity_MembersInjector.injectNotificationUtils(instance, notificationUtils);
      ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, preferenceUtils);
      ATrackedActivity_MembersInjector.injectUserRepository(instance, userRepository);
      ATrackedActivity_MembersInjector.injectPassengerStorage(instance, passengerStorage);
      // The provider is asked for a presenter once per injection, and the result is stored in the
      // field.
      instance.presenter = presenter.get();      
    }
  }
 
}
