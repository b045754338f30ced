/*
 * Builds a PoiDaoHelper from an Android Context and a PointOfInterestDAO, both pulled from
 * providers on each get() and passed to the module's createPoiDaoHelper, which constructs a new
 * helper.
 */
package com.zalnonia.passenger.di.module;

import android.content.Context;

import com.solrazo.passenger.db.dao.poi.PointOfInterestDAO;
import com.solrazo.passenger.utils.poi.PoiDaoHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GrabRidesDaoModule_ProvidePoiDaoHelperFactory implements Factory<PoiDaoHelper> {
  private final GrabRidesDaoModule module;
  private final Provider<Context> contextProvider;
  private final Provider<PointOfInterestDAO> poiDaoProvider;

  public GrabRidesDaoModule_ProvidePoiDaoHelperFactory(GrabRidesDaoModule module, Provider<Context> contextProvider, Provider<PointOfInterestDAO> poiDaoProvider) {
    // Each of the three asserts runs only with assertions enabled; a null provider otherwise fails
    // with NullPointerException when get() calls it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert poiDaoProvider != null;
    this.poiDaoProvider = poiDaoProvider;
  }

  @Override
  public PoiDaoHelper get() {
    return providePoiDaoHelper();
  }

  public PoiDaoHelper providePoiDaoHelper() {
    // Java evaluates arguments left to right, so the Context is fetched before the DAO; every call
    // creates a new PoiDaoHelper, and null from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.createPoiDaoHelper(contextProvider.get(), poiDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PoiDaoHelper> create(GrabRidesDaoModule module, Provider<Context> contextProvider, Provider<PointOfInterestDAO> poiDaoProvider) {
    return new GrabRidesDaoModule_ProvidePoiDaoHelperFactory(module, contextProvider, poiDaoProvider);
  }
}
