package com.solrazo.passenger.db.dao.poi;

import com.solrazo.passenger.model.PointOfInterest;

import io.reactivex.Single;

import java.util.List;

/**
 * Point-of-interest storage. saveFavourite writes only when its Single is subscribed; deletePoi
 * runs right away.
 */
public interface IPoiDao {

    Single<List<PointOfInterest>> getFavourites();

    Single<Boolean> saveFavourite(PointOfInterest poi);

    boolean deletePoi(String poiId);

}
