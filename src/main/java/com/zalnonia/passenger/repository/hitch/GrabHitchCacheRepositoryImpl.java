/*
 * Stores the hitch service type and taxi type id as key-value pairs through CacheDAO, under the
 * two key constants, and keeps the deep-link referral code in PreferenceUtils. The cache setters
 * ignore blank values, and the cache getters return null for a missing or blank entry. A caller of
 * those getters therefore gets either a non-blank string or null.
 */
package com.zalnonia.passenger.repository.hitch;

import android.util.Pair;

import com.solrazo.passenger.db.dao.CacheDAO;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.StringUtils;

public class GrabHitchCacheRepositoryImpl implements GrabHitchCacheRepository {

    public static final String HITCH_SERVICE_TYPE = "hitch_service_type";
    public static final String HITCH_TAXI_TYPE = "hitch_taxi_type_id";

    private CacheDAO cacheDao;
    private PreferenceUtils preferenceUtils;

    public GrabHitchCacheRepositoryImpl(CacheDAO cacheDAO, PreferenceUtils preferenceUtils) {
        this.cacheDao = cacheDAO;
        this.preferenceUtils = preferenceUtils;
    }

    @Override
    public String getServiceType() {
        // Reads the pair that findLatestByKey returns for the key and uses its second element as
        // the value. A missing pair and a blank value both give null.
        Pair<String, String> serviceType = cacheDao.findLatestByKey(HITCH_SERVICE_TYPE);
        if (serviceType == null || StringUtils.isBlank(serviceType.second)) {
            return null;
        }
        return serviceType.second;
    }

    @Override
    public String getTaxiTypeId() {
        Pair<String, String> taxiType = cacheDao.findLatestByKey(HITCH_TAXI_TYPE);
        if (taxiType == null || StringUtils.isBlank(taxiType.second)) {
            return null;
        }
        return taxiType.second;
    }


    @Override
    public void setTaxiTypeId(String s) {
        // Blank ids are dropped, so this setter cannot clear a stored id. Each accepted call
        // inserts a new pair under HITCH_TAXI_TYPE.
        if (!StringUtils.isBlank(s)) {
            cacheDao.insertItem(new Pair<String, String>(HITCH_TAXI_TYPE, s));

        }
    }


    @Override
    public void setServiceType(String s) {
        // Same rule as setTaxiTypeId: blank values are ignored, and each accepted value is
        // inserted as a new pair under HITCH_SERVICE_TYPE.
        if (!StringUtils.isBlank(s)) {
            cacheDao.insertItem(new Pair<String, String>(HITCH_SERVICE_TYPE, s));
        }
    }

    @Override
    public String getDeepLinkingReferralCode() {
        // Returns the preference as stored, with no blank check, unlike the cache getters above.
        return preferenceUtils.getDeepLinkingReferralCode();
    }

    @Override
    public void clearDeepLinkingReferralCode() {
        // Clearing stores an empty string rather than removing the preference entry.
        preferenceUtils.setDeepLinkingReferralCode("");
    }
}
