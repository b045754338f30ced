/*
 * Builds HistoryActivityPresenter instances for Dagger: get() reads the binder, storage and
 * repository from their providers, passes them to the constructor, then applies the members
 * injector to the new object.
 */
package com.zalnonia.passenger.history;

import com.solrazo.passenger.rest.PassengerRepository;
import com.solrazo.passenger.storage.PassengerStorage;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HistoryActivityPresenter_Factory implements Factory<HistoryActivityPresenter> {
  /**
   * Applied after construction to any injectable members the presenter declares or inherits.
   */
  private final MembersInjector<HistoryActivityPresenter> membersInjector;
  private final Provider<IRxBinder> rxBinderProvider;
  private final Provider<PassengerStorage> storageProvider;
  private final Provider<PassengerRepository> repositoryProvider;

  public HistoryActivityPresenter_Factory(MembersInjector<HistoryActivityPresenter> membersInjector, Provider<IRxBinder> rxBinderProvider, Provider<PassengerStorage> storageProvider, Provider<PassengerRepository> repositoryProvider) {  

    // These null checks are active only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HistoryActivityPresenter get() {  
    // Nothing is cached: every call builds a new presenter with newly obtained dependencies, and
    // any sharing comes from the scope wrapped around this factory.
    return MembersInjectors.injectMembers(membersInjector, new HistoryActivityPresenter(rxBinderProvider.get(), storageProvider.get(), repositoryProvider.get()));
  }

  /**
   * Static factory wrapping the constructor.
   */
  public static Factory<HistoryActivityPresenter> create(MembersInjector<HistoryActivityPresenter> membersInjector, Provider<IRxBinder> rxBinderProvider, Provider<PassengerStorage> storageProvider, Provider<PassengerRepository> repositoryProvider) {  
      return new HistoryActivityPresenter_Factory(membersInjector, rxBinderProvider, storageProvider, repositoryProvider);
  }
}
