/*
 * Dagger factory that builds a PoiRepository from two providers. Each get call fetches a PlacesAPI
 * and an IPoiDao at that moment and constructs a new repository, so nothing is cached here.
 */
package com.zalnonia.passenger.richpoi;

import com.solrazo.passenger.db.dao.poi.IPoiDao;
import com.solrazo.passenger.poi.PlacesAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PoiRepository_Factory implements Factory<PoiRepository> {
  private final Provider<PlacesAPI> placesApiProvider;

  private final Provider<IPoiDao> poiDaoProvider;

  public PoiRepository_Factory(
      Provider<PlacesAPI> placesApiProvider, Provider<IPoiDao> poiDaoProvider) {
    // These null checks only run when Java assertions are enabled.
    assert placesApiProvider != null;
    this.placesApiProvider = placesApiProvider;
    assert poiDaoProvider != null;
    this.poiDaoProvider = poiDaoProvider;
  }

  @Override
  public PoiRepository get() {
    return new PoiRepository(placesApiProvider.get(), poiDaoProvider.get());
  }

  public static Factory<PoiRepository> create(
      Provider<PlacesAPI> placesApiProvider, Provider<IPoiDao> poiDaoProvider) {
    return new PoiRepository_Factory(placesApiProvider, poiDaoProvider);
  }
}
