/*
 * Declares access to the cached hitch service type and taxi type id, and to a deep-link referral
 * code that can be read and cleared.
 */
package com.zalnonia.passenger.repository.hitch;

public interface GrabHitchCacheRepository {

    String getServiceType();

    void setTaxiTypeId(String taxiTypeId);

    String getTaxiTypeId();

    void setServiceType(String serviceType);

    String getDeepLinkingReferralCode();

    void clearDeepLinkingReferralCode();
}
