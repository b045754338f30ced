/*
 * Declares the Retrofit HTTP endpoints for PIN setup, the reset link, PIN change, PIN token
 * request and profile update, each returning an RxJava Single or Completable. The PIN change and
 * profile update calls carry the MFA token in the mfa-pin-token header.
 */
package com.zalnonia.passenger.grabpin.repo;

import com.solrazo.passenger.rest.model.grabpin.PinParamRequest;
import com.solrazo.passenger.rest.model.grabpin.SetupPinRequest;
import com.solrazo.passenger.rest.model.grabpin.SetupPinResponse;
import com.solrazo.passenger.rest.model.grabpin.ValidatePinResponse;
import com.solrazo.passenger.rest.model.profile.PatchProfileRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * SetupPin Retrofit interface
 */

public interface IGrabPinAPI {

    @POST("api/passenger/v3/credentials/pin")
    Single<SetupPinResponse> setupPin(@Body SetupPinRequest request);

    @POST("api/passenger/v3/credentials/reset-link")
    Completable sendResetLink();

    /**
     * Shares its path with setupPin; the HTTP method, PUT here and POST there, tells the two
     * apart.
     */
    @PUT("api/passenger/v3/credentials/pin")
    Completable updatePin(@Header("mfa-pin-token") String token,
                          @Body PinParamRequest pinParamRequest);

    @POST("api/passenger/v3/credentials/pin/token")
    Single<ValidatePinResponse> requestPinToken(@Body PinParamRequest pinParamRequest);

    @PATCH("api/passenger/v3/profile")
    Completable patchProfile(@Header("mfa-pin-token") String token,
                             @Body PatchProfileRequest patchProfileRequest);

}
