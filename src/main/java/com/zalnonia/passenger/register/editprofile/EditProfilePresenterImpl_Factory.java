/*
 * Dagger factory that builds EditProfilePresenterImpl. It holds one Provider per constructor
 * argument plus a members injector. Each get call pulls a value from every provider, constructs
 * the presenter, and then runs the members injector on it. The static create method is the entry
 * point that wires the providers in.
 */
package com.zalnonia.passenger.register.editprofile;

import android.support.v4.app.FragmentActivity;

import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.IResourcesProvider;
import com.zalnonia.passenger.repository.UserRepository;
import com.zalnonia.passenger.rx.IRxBinder;
import com.zalnonia.passenger.support.ISupportNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EditProfilePresenterImpl_Factory implements Factory<EditProfilePresenterImpl> {
  /**
   * Runs after construction, so any field or method injection sees a fully built presenter.
   */
  private final MembersInjector<EditProfilePresenterImpl> membersInjector;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<EditProfileActivityContract.View> viewProvider;

  private final Provider<IRxBinder> rxBinderProvider;

  private final Provider<PreferenceUtils> preferenceUtilsProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ISupportNavigator> supportNavigatorProvider;

  private final Provider<IResourcesProvider> resourcesProvider;

  /**
   * Parameters arrive in the same order as the presenter's constructor arguments, and get passes
   * them on in that order. The asserts only check for null when assertions are enabled.
   */
  public EditProfilePresenterImpl_Factory(
      MembersInjector<EditProfilePresenterImpl> membersInjector,
      Provider<FragmentActivity> activityProvider,
      Provider<EditProfileActivityContract.View> viewProvider,
      Provider<IRxBinder> rxBinderProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ISupportNavigator> supportNavigatorProvider,
      Provider<IResourcesProvider> resourcesProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert passengerStorageProvider != null;
    this.passengerStorageProvider = passengerStorageProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert supportNavigatorProvider != null;
    this.supportNavigatorProvider = supportNavigatorProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public EditProfilePresenterImpl get() {
    // Every call builds a new presenter and asks each provider again; whether the injected objects
    // are shared between presenters depends on the providers' scopes.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EditProfilePresenterImpl(
            activityProvider.get(),
            viewProvider.get(),
            rxBinderProvider.get(),
            preferenceUtilsProvider.get(),
            passengerStorageProvider.get(),
            userRepositoryProvider.get(),
            supportNavigatorProvider.get(),
            resourcesProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor and returns the factory typed as Factory.
   */
  public static Factory<EditProfilePresenterImpl> create(
      MembersInjector<EditProfilePresenterImpl> membersInjector,
      Provider<FragmentActivity> activityProvider,
      Provider<EditProfileActivityContract.View> viewProvider,
      Provider<IRxBinder> rxBinderProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<PassengerStorage> passengerStorageProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ISupportNavigator> supportNavigatorProvider,
      Provider<IResourcesProvider> resourcesProvider) {
    return new EditProfilePresenterImpl_Factory(
        membersInjector,
        activityProvider,
        viewProvider,
        rxBinderProvider,
        preferenceUtilsProvider,
        passengerStorageProvider,
        userRepositoryProvider,
        supportNavigatorProvider,
        resourcesProvider);
  }
}
