/*
 * Dagger factory for SettingsPresenter, holding one provider per constructor argument plus a
 * members injector. Each get() reads every provider at call time, builds a new presenter and
 * passes it through MembersInjectors.injectMembers, which returns that instance after any member
 * injection. Whether dependencies are shared between presenters depends only on what the providers
 * return.
 */
package com.zalnonia.passenger.grabpin.contracts;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.grabpin.repo.GrabPinRepository;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final MembersInjector<SettingsPresenter> settingsPresenterMembersInjector;

  private final Provider<SettingsContract.View> viewProvider;

  private final Provider<IRxBinder> rxBinderProvider;

  private final Provider<GrabPinRepository> pinRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  public SettingsPresenter_Factory(
      MembersInjector<SettingsPresenter> settingsPresenterMembersInjector,
      Provider<SettingsContract.View> viewProvider,
      Provider<IRxBinder> rxBinderProvider,
      Provider<GrabPinRepository> pinRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    // These asserts are checked only when the JVM runs with assertions enabled; without them a
    // null provider shows up as a NullPointerException the first time get() calls it.
    assert settingsPresenterMembersInjector != null;
    this.settingsPresenterMembersInjector = settingsPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
    assert pinRepositoryProvider != null;
    this.pinRepositoryProvider = pinRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert passengerStorageProvider != null;
    this.passengerStorageProvider = passengerStorageProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Provider values are read in the constructor's order: view, binder, PIN repository, user
    // repository, storage, preferences. Adding a constructor parameter means adding a field,
    // constructor argument, create argument and get() argument here, all in matching positions.
    return MembersInjectors.injectMembers(
        settingsPresenterMembersInjector,
        new SettingsPresenter(
            viewProvider.get(),
            rxBinderProvider.get(),
            pinRepositoryProvider.get(),
            userRepositoryProvider.get(),
            passengerStorageProvider.get(),
            preferenceUtilsProvider.get()));
  }

  /**
   * Static entry point that only wraps the given providers; none of them is called until get().
   */
  public static Factory<SettingsPresenter> create(
      MembersInjector<SettingsPresenter> settingsPresenterMembersInjector,
      Provider<SettingsContract.View> viewProvider,
      Provider<IRxBinder> rxBinderProvider,
      Provider<GrabPinRepository> pinRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider) {
    return new SettingsPresenter_Factory(
        settingsPresenterMembersInjector,
        viewProvider,
        rxBinderProvider,
        pinRepositoryProvider,
        userRepositoryProvider,
        passengerStorageProvider,
        preferenceUtilsProvider);
  }
}
