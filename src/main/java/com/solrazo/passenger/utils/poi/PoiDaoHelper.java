/*
 * Reads the recent-items limit from app preferences on each call and hands it to the
 * point-of-interest DAO's trimPois. The context and the DAO are both fixed at construction.
 */
package com.solrazo.passenger.utils.poi;

import android.content.Context;

import com.solrazo.passenger.db.dao.poi.PointOfInterestDAO;
import com.solrazo.passenger.utils.PreferenceUtils;

public class PoiDaoHelper {

    private final PointOfInterestDAO poiDao;
    private final Context context;

    public PoiDaoHelper(Context ctx, PointOfInterestDAO poiDao) {
        this.context = ctx;
        this.poiDao = poiDao;
    }

    /**
     * Applies the recent points-of-interest limit stored in preferences to the DAO.
     */
    public void syncPoiFromPreferences() {
        Integer maxPoiSize = PreferenceUtils.getRecentLimit(this.context);
        this.poiDao.trimPois(maxPoiSize);
    }
}
