/*
 * Creates TopNavButtonPresenter instances for injection. Inside get() the order is fixed: ask the
 * rx binder provider, then the repository provider, run the constructor, and only then apply the
 * members injector through MembersInjectors.injectMembers, which returns the same object. Nothing
 * is cached, so repeated get() calls return distinct presenters.
 */
package com.zalnonia.passenger.topNav;

import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new TopNavButtonPresenter, fetching both dependencies from their providers
 * at that moment.
 */
public final class TopNavButtonPresenter_Factory implements Factory<TopNavButtonPresenter>
{
  private final MembersInjector<TopNavButtonPresenter> membersInjector;
  private final Provider<IRxBinder> rxBinderProvider;
  private final Provider<TopNavRepository> repositoryProvider;

  public TopNavButtonPresenter_Factory(MembersInjector<TopNavButtonPresenter> membersInjector,
                                       Provider<IRxBinder> rxBinderProvider,
                                       Provider<TopNavRepository> repositoryProvider)
  {
    // The asserts run only when assertions are enabled, so null providers can otherwise get
    // through construction.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TopNavButtonPresenter get()
  {
    return MembersInjectors.injectMembers(membersInjector,
        new TopNavButtonPresenter(rxBinderProvider.get(), repositoryProvider.get()));
  }

  /**
   * Same as calling the constructor, returned as the Factory interface.
   */
  public static Factory<TopNavButtonPresenter> create(MembersInjector<TopNavButtonPresenter> membersInjector,
                                                      Provider<IRxBinder> rxBinderProvider,
                                                      Provider<TopNavRepository> repositoryProvider)
  {
    return new TopNavButtonPresenter_Factory(membersInjector, rxBinderProvider, repositoryProvider);
  }
}
