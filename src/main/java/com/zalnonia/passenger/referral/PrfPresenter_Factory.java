/*
 * Builds PrfPresenter instances on demand from three providers and then runs the members injector
 * on each new instance. Each get() call asks every provider again and constructs a fresh
 * presenter, so nothing is cached here.
 */
package com.zalnonia.passenger.referral;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PrfPresenter_Factory implements Factory<PrfPresenter> {
  private final MembersInjector<PrfPresenter> membersInjector;
  private final Provider<PrfContract.IView> viewProvider;
  private final Provider<IRxBinder> rxBinderProvider;
  private final Provider<IPrfRepository> repositoryProvider;

  public PrfPresenter_Factory(MembersInjector<PrfPresenter> membersInjector,
                                   Provider<PrfContract.IView> viewProvider,
                                   Provider<IRxBinder> rxBinderProvider,
                                   Provider<IPrfRepository> repositoryProvider) {
    // These checks only run when Java assertions are enabled; otherwise null arguments are stored
    // without complaint.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PrfPresenter get() {
    // The presenter is constructed first with the view, binder and repository, then passed to the
    // members injector as a finished instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new PrfPresenter(viewProvider.get(), rxBinderProvider.get(), repositoryProvider.get()));
  }

  /**
   * Static shorthand for the constructor, returned as the Factory interface.
   */
  public static Factory<PrfPresenter> create(
      MembersInjector<PrfPresenter> membersInjector,
      Provider<PrfContract.IView> viewProvider,
      Provider<IRxBinder> rxBinderProvider,
      Provider<IPrfRepository> repositoryProvider) {
    return new PrfPresenter_Factory(membersInjector, viewProvider, rxBinderProvider, repositoryProvider);
  }
}
