/*
 * Dagger factory that builds an RxPoiDao from a PointOfInterestDAO provider and a SecurityUtils
 * provider, calling both again on each get() to construct a new instance. The constructor's null
 * checks are Java asserts, so they have no effect unless assertions are enabled.
 */
package com.solrazo.passenger.db.dao.poi;

import com.solrazo.passenger.utils.SecurityUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RxPoiDao_Factory implements Factory {
  private final Provider<PointOfInterestDAO> poiDaoProvider;

  private final Provider<SecurityUtils> securityUtilsProvider;

  public RxPoiDao_Factory(
      Provider<PointOfInterestDAO> poiDaoProvider,
      Provider<SecurityUtils> securityUtilsProvider) {
    assert poiDaoProvider != null;
    this.poiDaoProvider = poiDaoProvider;
    assert securityUtilsProvider != null;
    this.securityUtilsProvider = securityUtilsProvider;
  }

  @Override
  public RxPoiDao get() {
    return new RxPoiDao(poiDaoProvider.get(), securityUtilsProvider.get());
  }

  public static Factory<RxPoiDao> create(
      Provider<PointOfInterestDAO> poiDaoProvider,
      Provider<SecurityUtils> securityUtilsProvider) {
    return new RxPoiDao_Factory(poiDaoProvider, securityUtilsProvider);
  }
}
