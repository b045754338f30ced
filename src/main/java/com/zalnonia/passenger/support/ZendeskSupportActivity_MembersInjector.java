/*
 * Fills the injected fields of a ZendeskSupportActivity from five providers. The constructor or
 * create() stores the providers. injectMembers first sets the four fields inherited from the
 * tracked-activity base through that class's static helpers, then assigns mPresenter from its
 * provider. injectMPresenter sets only the presenter field and can be called on its own.
 */
package com.zalnonia.passenger.support;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.ATrackedActivity_MembersInjector;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.utils.NotificationUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZendeskSupportActivity_MembersInjector implements MembersInjector<ZendeskSupportActivity> {
  private final Provider<NotificationUtils> mNotificationUtilsProvider;

  private final Provider<PreferenceUtils> mPreferenceUtilsProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<PassengerStorage> mPassengerStorageProvider;

  private final Provider<ZendeskSupportContract.Presenter> mPresenterProvider;

  public ZendeskSupportActivity_MembersInjector(
      Provider<NotificationUtils> mNotificationUtilsProvider,
      Provider<PreferenceUtils> mPreferenceUtilsProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<PassengerStorage> mPassengerStorageProvider,
      Provider<ZendeskSupportContract.Presenter> mPresenterProvider) {
    // The asserts only check when assertions are enabled. Otherwise a null provider is stored and
    // only surfaces as an exception during injectMembers.
    assert mNotificationUtilsProvider != null;
    this.mNotificationUtilsProvider = mNotificationUtilsProvider;
    assert mPreferenceUtilsProvider != null;
    this.mPreferenceUtilsProvider = mPreferenceUtilsProvider;
    assert mUserRepositoryProvider != null;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    assert mPassengerStorageProvider != null;
    this.mPassengerStorageProvider = mPassengerStorageProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ZendeskSupportActivity> create(
      Provider<NotificationUtils> mNotificationUtilsProvider,
      Provider<PreferenceUtils> mPreferenceUtilsProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<PassengerStorage> mPassengerStorageProvider,
      Provider<ZendeskSupportContract.Presenter> mPresenterProvider) {
    return new ZendeskSupportActivity_MembersInjector(mNotificationUtilsProvider, mPreferenceUtilsProvider, mUserRepositoryProvider, mPassengerStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ZendeskSupportActivity instance) {
    // Fails fast with an explicit message rather than a less clear NullPointerException inside one
    // of the helpers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ATrackedActivity_MembersInjector.injectNotificationUtils(instance, mNotificationUtilsProvider);
    ATrackedActivity_MembersInjector.injectPreferenceUtils(instance, mPreferenceUtilsProvider);
    ATrackedActivity_MembersInjector.injectUserRepository(instance, mUserRepositoryProvider);
    ATrackedActivity_MembersInjector.injectPassengerStorage(instance, mPassengerStorageProvider);
    // Each call fetches from the provider again, so injecting twice may give the activity a
    // different presenter, depending on the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Takes the provider rather than a presenter and calls get() itself, like the base-class helpers
   * above.
   */
  public static void injectMPresenter(ZendeskSupportActivity instance,
      Provider<ZendeskSupportContract.Presenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
