/*
 * Dagger factory for UpdatePinActivityPresenter. Each get() reads the binder, view and PIN
 * repository providers at call time, constructs a new presenter and passes it through
 * MembersInjectors.injectMembers, which returns that same instance after any member injection.
 */
package com.zalnonia.passenger.grabpin.contracts;

import com.zalnonia.passenger.grabpin.repo.GrabPinRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdatePinActivityPresenter_Factory
    implements Factory<UpdatePinActivityPresenter> {
  private final MembersInjector<UpdatePinActivityPresenter>
      updatePinActivityPresenterMembersInjector;

  private final Provider<IRxBinder> rxBinderProvider;

  private final Provider<UpdatePinContract.View> viewProvider;

  private final Provider<GrabPinRepository> pinRepositoryProvider;

  public UpdatePinActivityPresenter_Factory(
      MembersInjector<UpdatePinActivityPresenter>
          updatePinActivityPresenterMembersInjector,
      Provider<IRxBinder> rxBinderProvider,
      Provider<UpdatePinContract.View> viewProvider,
      Provider<GrabPinRepository> pinRepositoryProvider) {
    // These asserts are checked only when the JVM runs with assertions enabled; without them a
    // null provider surfaces as a NullPointerException once get() calls it.
    assert updatePinActivityPresenterMembersInjector != null;
    this.updatePinActivityPresenterMembersInjector = updatePinActivityPresenterMembersInjector;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert pinRepositoryProvider != null;
    this.pinRepositoryProvider = pinRepositoryProvider;
  }

  @Override
  public UpdatePinActivityPresenter get() {
    // Arguments follow the constructor's order, binder, view, repository, which differs from the
    // order the fields are declared in SetUpPinActivityPresenter_Factory. Keep this call aligned
    // when the constructor changes.
    return MembersInjectors.injectMembers(
        updatePinActivityPresenterMembersInjector,
        new UpdatePinActivityPresenter(
            rxBinderProvider.get(), viewProvider.get(), pinRepositoryProvider.get()));
  }

  /**
   * Static entry point that stores the providers only; none is called until get().
   */
  public static Factory<UpdatePinActivityPresenter> create(
      MembersInjector<UpdatePinActivityPresenter>
          updatePinActivityPresenterMembersInjector,
      Provider<IRxBinder> rxBinderProvider,
      Provider<UpdatePinContract.View> viewProvider,
      Provider<GrabPinRepository> pinRepositoryProvider) {
    return new UpdatePinActivityPresenter_Factory(
        updatePinActivityPresenterMembersInjector,
        rxBinderProvider,
        viewProvider,
        pinRepositoryProvider);
  }
}
