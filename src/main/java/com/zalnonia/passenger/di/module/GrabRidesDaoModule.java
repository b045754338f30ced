/*
 * Creates point-of-interest data access objects: createPoiDao returns
 * PointOfInterestDAO.getInstance(), while the helper and RxPoiDao builders each take a
 * PointOfInterestDAO as input, which the matching factories supply from a provider.
 */
package com.zalnonia.passenger.di.module;

import android.content.Context;

import com.solrazo.passenger.db.dao.poi.IPoiDao;
import com.solrazo.passenger.db.dao.poi.PointOfInterestDAO;
import com.solrazo.passenger.db.dao.poi.RxPoiDao;
import com.solrazo.passenger.utils.SecurityUtils;
import com.solrazo.passenger.utils.poi.PoiDaoHelper;

public class GrabRidesDaoModule {
  public PointOfInterestDAO createPoiDao () {
    return PointOfInterestDAO.getInstance();
  }

  public PoiDaoHelper createPoiDaoHelper(Context context, PointOfInterestDAO poiDao) {
    return new PoiDaoHelper(context, poiDao);
  }

  /**
   * Declared as IPoiDao, so callers see only the interface and not RxPoiDao.
   */
  public IPoiDao createRxPoiDao(PointOfInterestDAO pointOfInterestDAO, SecurityUtils securityUtils) {
    return new RxPoiDao(pointOfInterestDAO, securityUtils);
  }

}
