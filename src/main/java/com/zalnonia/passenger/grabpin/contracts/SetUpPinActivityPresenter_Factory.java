package com.zalnonia.passenger.grabpin.contracts;

import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.grabpin.repo.GrabPinRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() asks every provider again, builds a new presenter, then applies
 * member injection.
 */
public final class SetUpPinActivityPresenter_Factory
    implements Factory<SetUpPinActivityPresenter> {
  private final MembersInjector<SetUpPinActivityPresenter> setUpPinActivityPresenterMembersInjector;

  private final Provider<IRxBinder> rxBinderProvider;

  private final Provider<GrabPinRepository> repositoryProvider;

  private final Provider<SetUpPinActivityContract.View> viewProvider;

  private final Provider<PassengerStorage> passengerStorageProvider;

  public SetUpPinActivityPresenter_Factory(
      MembersInjector<SetUpPinActivityPresenter> setUpPinActivityPresenterMembersInjector,
      Provider<IRxBinder> rxBinderProvider,
      Provider<GrabPinRepository> repositoryProvider,
      Provider<SetUpPinActivityContract.View> viewProvider,
      Provider<PassengerStorage> passengerStorageProvider) {
    // These checks run only with assertions enabled. Otherwise a null argument is stored and fails
    // on get().
    assert setUpPinActivityPresenterMembersInjector != null;
    this.setUpPinActivityPresenterMembersInjector = setUpPinActivityPresenterMembersInjector;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert passengerStorageProvider != null;
    this.passengerStorageProvider = passengerStorageProvider;
  }

  @Override
  public SetUpPinActivityPresenter get() {
    // Member injection runs after construction, so injected members are unset while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        setUpPinActivityPresenterMembersInjector,
        new SetUpPinActivityPresenter(
            rxBinderProvider.get(),
            repositoryProvider.get(),
            viewProvider.get(),
            passengerStorageProvider.get()));
  }

  /**
   * Static creator taking the same arguments, in the same order, as the constructor.
   */
  public static Factory<SetUpPinActivityPresenter> create(
      MembersInjector<SetUpPinActivityPresenter> setUpPinActivityPresenterMembersInjector,
      Provider<IRxBinder> rxBinderProvider,
      Provider<GrabPinRepository> repositoryProvider,
      Provider<SetUpPinActivityContract.View> viewProvider,
      Provider<PassengerStorage> passengerStorageProvider) {
    return new SetUpPinActivityPresenter_Factory(
        setUpPinActivityPresenterMembersInjector,
        rxBinderProvider,
        repositoryProvider,
        viewProvider,
        passengerStorageProvider);
  }
}
