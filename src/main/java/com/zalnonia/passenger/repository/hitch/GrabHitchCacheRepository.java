package com.zalnonia.passenger.repository.hitch;

/**
 * Stored hitch type values. The getters for service type and taxi type id return null when nothing
 * usable is stored.
 */
public interface GrabHitchCacheRepository {

    String getServiceType();

    void setTaxiTypeId(String s);

    String getTaxiTypeId();

    void setServiceType(String s);

    String getSavedTaxiType();

    void clearSavedTaxiType();
}
