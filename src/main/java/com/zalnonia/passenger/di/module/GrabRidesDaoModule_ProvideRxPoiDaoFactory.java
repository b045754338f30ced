/*
 * Supplies IPoiDao by fetching a PointOfInterestDAO and a SecurityUtils from providers and handing
 * both to the module's createRxPoiDao, which wraps them in a new RxPoiDao. get() and
 * provideRxPoiDao() do the same work.
 */
package com.zalnonia.passenger.di.module;

import com.solrazo.passenger.db.dao.poi.IPoiDao;
import com.solrazo.passenger.db.dao.poi.PointOfInterestDAO;
import com.solrazo.passenger.utils.SecurityUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GrabRidesDaoModule_ProvideRxPoiDaoFactory implements Factory<IPoiDao> {
  private final GrabRidesDaoModule module;
  private final Provider<PointOfInterestDAO> poiDaoProvider;
  private final Provider<SecurityUtils> securityUtilsProvider;

  public GrabRidesDaoModule_ProvideRxPoiDaoFactory(GrabRidesDaoModule module, Provider<PointOfInterestDAO> poiDaoProvider, Provider<SecurityUtils> securityUtilsProvider) {
    // Asserts only; when assertions are off a null argument is kept and breaks the first get().
    assert module != null;
    this.module = module;
    assert poiDaoProvider != null;
    this.poiDaoProvider = poiDaoProvider;
    assert securityUtilsProvider != null;
    this.securityUtilsProvider = securityUtilsProvider;
  }

  @Override
  public IPoiDao get() {
    return provideRxPoiDao();
  }

  public IPoiDao provideRxPoiDao() {
    // The DAO provider is called before the SecurityUtils provider because Java evaluates
    // arguments left to right; a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.createRxPoiDao(poiDaoProvider.get(), securityUtilsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPoiDao> create(GrabRidesDaoModule module, Provider<PointOfInterestDAO> poiDaoProvider, Provider<SecurityUtils> securityUtilsProvider) {
    return new GrabRidesDaoModule_ProvideRxPoiDaoFactory(module, poiDaoProvider, securityUtilsProvider);
  }
}
