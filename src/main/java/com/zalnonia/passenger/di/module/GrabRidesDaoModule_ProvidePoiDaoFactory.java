/*
 * Provides PointOfInterestDAO through Factory by calling the module's createPoiDao on every get(),
 * with a null check on the result.
 */
package com.zalnonia.passenger.di.module;

import com.solrazo.passenger.db.dao.poi.PointOfInterestDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GrabRidesDaoModule_ProvidePoiDaoFactory implements Factory<PointOfInterestDAO> {
  private final GrabRidesDaoModule module;

  public GrabRidesDaoModule_ProvidePoiDaoFactory(GrabRidesDaoModule module) {
    // Assert only; nothing is checked when assertions are disabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public PointOfInterestDAO get() {
    return providePoiDao();
  }

  public PointOfInterestDAO providePoiDao() {
    // createPoiDao returns PointOfInterestDAO.getInstance(), so a null there becomes
    // NullPointerException here.
    return Preconditions.checkNotNull(
        module.createPoiDao(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PointOfInterestDAO> create(GrabRidesDaoModule module) {
    return new GrabRidesDaoModule_ProvidePoiDaoFactory(module);
  }
}
