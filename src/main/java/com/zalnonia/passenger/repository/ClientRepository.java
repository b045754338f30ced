package com.zalnonia.passenger.repository;

import android.location.Location;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.AnnouncementResponse;
import com.solrazo.passenger.rest.model.NearbyTaxiResponse;
import com.solrazo.passenger.rest.model.SupplyPoolingResponse;
import com.solrazo.passenger.rest.model.features.FeatureResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Client Repository
 */
public interface ClientRepository {

    /**
     * Submit deeplink details
     *
     * @param utmSource            utm source
     * @param utmMedium            utm medium
     * @param utmCampaign          utm campaign
     * @param utmContent           utm content
     * @param clickTimeMillisecond click time in milliseconds
     *
     * @return completable
     */
    Completable submitDeeplink(String utmSource, String utmMedium,
                              String utmCampaign, String utmContent, String clickTimeMillisecond);

    /**
     * Get features
     *
     * @return single for {@link FeatureResponse}
     */
    Single<FeatureResponse> getFeatures();

    /**
     * Get nearby taxis
     *
     * @param latitude  latitude coords
     * @param longitude longitude coords
     * @param taxiType  taxi type
     * @return single for {@link NearbyTaxiResponse}
     */
    Single<NearbyTaxiResponse> getNearbyTaxis(double latitude, double longitude, TaxiType taxiType);

    /**
     * Get announcement
     *
     * @param location current location
     * @return single for {@link AnnouncementResponse}
     */
    Single<AnnouncementResponse> getAnnouncement(Location location);

    /**
     * Request supply pooling
     *
     * @param booking booking information
     */
    Single<SupplyPoolingResponse> requestSupplyPooling(Booking booking);
}
