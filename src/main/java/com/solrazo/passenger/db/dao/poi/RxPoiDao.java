/*
 * Adapts PointOfInterestDAO to IPoiDao and passes items through SecurityUtils: saveFavourite
 * encrypts before writing and getFavourites decrypts what it reads. getFavourites queries, or
 * reads the cache, as soon as it is called, and only the decryption waits for subscription.
 * deletePoi and trimPois run at once and involve no encryption.
 */
package com.solrazo.passenger.db.dao.poi;

import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.utils.SecurityUtils;

import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

public class RxPoiDao implements IPoiDao {
    
    private PointOfInterestDAO poiDao;
    private SecurityUtils securityUtils;

    public RxPoiDao(PointOfInterestDAO pointOfInterestDAO, SecurityUtils securityUtils) {
        this.poiDao = pointOfInterestDAO;
        this.securityUtils = securityUtils;
    }
    
    @Override
    public Single<List<PointOfInterest>> getFavourites() {
        return decryptPois(poiDao.getFavourites());
    }

    public void trimPois(Integer maxPois) {
        poiDao.trimPois(maxPois);
    }

    @Override
    public Single<Boolean> saveFavourite(final PointOfInterest poi) {
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Encryption and the write both happen on subscription; the emitted Boolean is the
                // result of PointOfInterestDAO.saveFavourite.
                return poiDao.saveFavourite(securityUtils.encryptPoi(poi));
            }
        });
    }

    @Override
    public boolean deletePoi(String poiId) {
        return poiDao.deleteByKey(poiId);
    }

    private Single<List<PointOfInterest>> decryptPois(final List<PointOfInterest> pois) {
        return Single.fromCallable(new Callable<List<PointOfInterest>>() {
            @Override
            public List<PointOfInterest> call() throws Exception {
                return securityUtils.decryptPois(pois);
            }
        });
    }

}
