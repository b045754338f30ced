/*
 * Declares Retrofit endpoints for app-level data: announcements, a supply pooling lookup for a
 * pick-up and drop-off pair, a deeplink report and a features list. The reads send query strings,
 * and only submitDeeplink sends a form body.
 */
package com.zalnonia.passenger.rest.service;

import com.solrazo.passenger.rest.model.AnnouncementResponse;
import com.solrazo.passenger.rest.model.SupplyPoolingResponse;
import com.solrazo.passenger.rest.model.features.FeatureResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ClientApi {

    /**
     * Both coordinates are primitive doubles, so they always appear in the query, 0.0 included.
     */
    @GET("api/passenger/v2/applications/announcements")
    Single<Response<AnnouncementResponse>> getNearbyAnnouncements(@Query("latitude") double lat,
                                                                  @Query("longitude") double lng);

    @GET("api/passenger/v1/users/getannouncement")
    Single<Response<AnnouncementResponse>> getAnnouncement();

    /**
     * distance and travelTime are boxed, so passing null leaves them out of the query, as with any
     * null String here. The four coordinates are primitives and are always sent. For example,
     * distance=null with travelTime=900 yields travelTime=900 and no distance parameter.
     */
    @GET("api/passenger/v2/bookings/taxitypes/supplypooling")
    Single<SupplyPoolingResponse> getSupplyPooling(@Query("distance") Double distance,
                                                   @Query("travelTime") Long travelTime,
                                                   @Query("provider") String api,
                                                   @Query("distanceSignature") String distanceSignature,
                                                   @Query("pickUpLatitude") double pickUpLatitude,
                                                   @Query("pickUpLongitude") double pickUpLongitude,
                                                   @Query("dropOffLatitude") double dropOffLatitude,
                                                   @Query("dropOffLongitude") double dropOffLongitude,
                                                   @Query("pickUpKeywords") String pickUpKeywords,
                                                   @Query("pickUpAddress") String pickUpAddress,
                                                   @Query("dropOffKeywords") String dropOffKeywords,
                                                   @Query("dropOffAddress") String dropOffAddress);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment the base URL carries. The Completable discards the reply body and signals an error
     * on a non-2xx status.
     */
    @FormUrlEncoded
    @POST("/api/passenger/v2/profiles/deeplink")
    Completable submitDeeplink(@Field("sourceID") String sourceID,
                               @Field("campaign") String campaign,
                               @Field("deviceModel") String deviceModel,
                               @Field("taxiTypeId") String taxiTypeId,
                               @Field("applicationVersion") String applicationVersion);

    /**
     * Wrapped in Response, so a non-2xx reply is delivered as a value with isSuccessful false, not
     * as an error.
     */
    @GET("api/passenger/v2/applications/features")
    Single<Response<FeatureResponse>> getFeatures();
}
