/*
 * Declares Retrofit calls that fetch upload URLs for hitch files and then PUT a file body to one
 * of them.
 */
package com.zalnonia.passenger.rest.service;

import com.solrazo.passenger.rest.model.hitch.HitchGetUploadUrlResponse;

import io.reactivex.Single;

import java.util.ArrayList;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface GrabHitchFileApi {

    @GET("api/passenger/v2/hitch/files/uploadURL")
    Single<Response<ArrayList<HitchGetUploadUrlResponse.UploadUrl>>> getUploadUrls(
            @Query("taxiTypeID") String taxiTypeId,
            @Query("targetAndSuffix") String targetAndSuffix);

    /**
     * The URL is supplied whole at call time, so an absolute URL bypasses the base URL entirely,
     * and the RequestBody is sent as the raw request body.
     */
    @PUT
    Single<Response<ResponseBody>> uploadFile(@Url String url,
                                              @Body RequestBody            file);
}
