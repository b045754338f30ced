/*
 * Declares Retrofit endpoints for registering and activating a profile by phone, requesting an
 * activation code by call or SMS, and logging in. Each call returns an RxJava Single, so nothing
 * is sent until it is subscribed. Every call posts a form-encoded body. Register, activate, the
 * two activation requests and loginProfile also merge a caller-supplied map of extra fields into
 * that body. Calls wrapped in Response keep non-2xx replies on the success path, while
 * loginWithToken turns them into errors.
 */
package com.zalnonia.passenger.rest.service;

import com.solrazo.passenger.model.login.LoginV3Response;
import com.solrazo.passenger.rest.model.LoginResponse;
import com.solrazo.passenger.rest.model.ProfileActivationResponse;
import com.solrazo.passenger.rest.model.ProfileRegisterResponse;
import com.solrazo.passenger.rest.model.RequestProfileActivationCallResponse;
import com.solrazo.passenger.rest.model.RequestProfileActivationSmsResponse;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthApi {

    /**
     * Null values among the String fields are left out of the body. The location map itself, and
     * every key and value in it, must be non-null, or building the request fails with an
     * IllegalArgumentException. A map key that repeats a named field such as phoneNumber is
     * appended as a second value, not used as an override.
     */
    @FormUrlEncoded
    @POST("api/passenger/v2/profiles/register")
    Single<Response<ProfileRegisterResponse>> registerProfile(@Field("phoneNumber") String phoneNumber,
                                                              @Field("countryCode") String countryCode,
                                                              @Field("name") String name,
                                                              @Field("email") String email,
                                                              @Field("referralCode") String referralCode,
                                                              @Field("idToken") String idToken,
                                                              @Field("campaign") String campaign,
                                                              @Field("sourceID") String sourceID,
                                                              @FieldMap Map<String, String> locationParams);

    /**
     * Uses the same phoneNumber and countryCode keys as registerProfile. Passing null for
     * activationCode, the two link fields, idToken or tmSessionID drops that key from the body.
     */
    @FormUrlEncoded
    @POST("api/passenger/v2/profiles/activate")
    Single<Response<ProfileActivationResponse>> activateProfile(@Field("phoneNumber") String phoneNumber,
                                                                @Field("countryCode") String countryCode,
                                                                @Field("activationCode") String activationCode,
                                                                @Field("linkLoginMethod") String linkLoginMethod,
                                                                @Field("linkToken") String linkToken,
                                                                @Field("idToken") String idToken,
                                                                @Field("tmSessionID") String tmSessionID,
                                                                @FieldMap Map<String, String> locationParams);

    @FormUrlEncoded
    @POST("api/passenger/v2/profiles/activationcall")
    Single<Response<RequestProfileActivationCallResponse>> requestActivationCall(@Field("phoneNumber") String phoneNumber,
                                                                                 @Field("countryCode") String countryCode,
                                                                                 @FieldMap Map<String, String> locationParams);

    /**
     * Unlike the other calls here, the phone number goes out under the key phone_number while the
     * country code keeps camel case. Renaming either key changes what the server receives.
     */
    @FormUrlEncoded
    @POST("api/passenger/v2/profiles/activationsms")
    Single<Response<RequestProfileActivationSmsResponse>> requestActivationSms(@Field("phone_number") String phoneNumber,
                                                                               @Field("countryCode") String countryCode,
                                                                               @FieldMap Map<String, String> locationParams);

    /**
     * Returns the parsed body directly rather than a Response, so an HTTP error status reaches
     * subscribers as onError with Retrofit's HttpException. No location map is sent with this
     * call.
     */
    @FormUrlEncoded
    @POST("api/passenger/v3/login")
    Single<LoginV3Response> loginWithToken(@Field("method") String loginMethod,
                                           @Field("token") String token);

    /**
     * The password travels in the form body under userPassword, next to loginMethod and the merged
     * location map.
     */
    @FormUrlEncoded
    @POST("api/passenger/v2/profiles/login")
    Single<Response<LoginResponse>> loginProfile(@Field("loginMethod") String loginMethod,
                                                 @Field("userPassword") String password,
                                                 @FieldMap Map<String, String> locationParams);
}
