/*
 * Builds LocatingPresenterImpl instances for Dagger. get pulls a value from each of the five
 * providers and passes them to the constructor in order. It then runs the members injector on the
 * new object. create is a static shortcut to the constructor. Nothing is cached, so every get call
 * constructs a new presenter and asks each provider again.
 */
package com.zalnonia.passenger.locate.locating.presenter;

import com.solrazo.passenger.db.dao.poi.RxPoiDao;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.zalnonia.passenger.locate.locating.view.ILocatingView;
import com.zalnonia.passenger.repository.PassengerRepository;
import com.zalnonia.passenger.rx.IRxBinder;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocatingPresenterImpl_Factory implements Factory<LocatingPresenterImpl> {
  /**
   * Runs after construction, so any field or method injection on the presenter happens once the
   * constructor arguments are already set.
   */
  private final MembersInjector<LocatingPresenterImpl> locatingPresenterImplMembersInjector;
  private final Provider<IRxBinder> binderProvider;
  private final Provider<ILocatingView> viewProvider;
  private final Provider<PassengerRepository> repositoryProvider;
  private final Provider<PreferenceUtils> preferenceUtilsProvider;
  private final Provider<RxPoiDao> poiDaoProvider;

  public LocatingPresenterImpl_Factory(
      MembersInjector<LocatingPresenterImpl> locatingPresenterImplMembersInjector,
      Provider<IRxBinder> binderProvider,
      Provider<ILocatingView> viewProvider,
      Provider<PassengerRepository> repositoryProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<RxPoiDao> poiDaoProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, inside get.
    assert locatingPresenterImplMembersInjector != null;
    this.locatingPresenterImplMembersInjector = locatingPresenterImplMembersInjector;
    assert binderProvider != null;
    this.binderProvider = binderProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert preferenceUtilsProvider != null;
    this.preferenceUtilsProvider = preferenceUtilsProvider;
    assert poiDaoProvider != null;
    this.poiDaoProvider = poiDaoProvider;
  }

  @Override
  public LocatingPresenterImpl get() {  
    // The argument order must match the constructor: binder, view, repository, preferences, then
    // the POI DAO.
    return MembersInjectors.injectMembers(locatingPresenterImplMembersInjector, new LocatingPresenterImpl(binderProvider.get(), viewProvider.get(), repositoryProvider.get(), preferenceUtilsProvider.get(), poiDaoProvider.get()));
  }

  public static Factory<LocatingPresenterImpl> create(
      MembersInjector<LocatingPresenterImpl> locatingPresenterImplMembersInjector,
      Provider<IRxBinder> binderProvider,
      Provider<ILocatingView> viewProvider,
      Provider<PassengerRepository> repositoryProvider,
      Provider<PreferenceUtils> preferenceUtilsProvider,
      Provider<RxPoiDao> poiDaoProvider) {  
    // Gives the same result as calling the constructor with these six arguments.
    return new LocatingPresenterImpl_Factory(locatingPresenterImplMembersInjector, binderProvider, viewProvider, repositoryProvider, preferenceUtilsProvider, poiDaoProvider);
  }
}
