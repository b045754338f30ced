/*
 * Wraps a set of REST calls for ride bookings, recurring plans, trip events and driver profiles
 * behind one lazily created singleton that owns a Retrofit instance and the service proxy
 * generated from it. Most request methods follow one path: check their inputs and the session id
 * from PassengerStorage, post an immediate fail or unauthorized response object when either is
 * missing, and otherwise enqueue an asynchronous call whose callback turns the HTTP reply or
 * transport error into a response object posted on the event bus. Callers learn results by
 * subscribing to the response types rather than from return values. A requestId or promoCode is
 * copied onto some responses so subscribers can match results to requests. A few callbacks also
 * write user and driver state into HitchUserStorage and HitchDriverProfileStorage before posting.
 */
package com.solrazo.passenger.rest;

import android.text.TextUtils;

import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.model.HitchFaceBookFriend;
import com.solrazo.passenger.model.HitchPlan;
import com.solrazo.passenger.model.PointOfInterest;
import com.solrazo.passenger.rest.model.hitch.HitchCancelBookingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchCancelPlanResponse;
import com.solrazo.passenger.rest.model.hitch.HitchCheckDriverResponse;
import com.solrazo.passenger.rest.model.hitch.HitchCreateBookingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchCreatePlanResponse;
import com.solrazo.passenger.rest.model.hitch.HitchDriverAuthResponse;
import com.solrazo.passenger.rest.model.hitch.HitchEditBookingTagResponse;
import com.solrazo.passenger.rest.model.hitch.HitchEditPlanResponse;
import com.solrazo.passenger.rest.model.hitch.HitchErrorReportResponse;
import com.solrazo.passenger.rest.model.hitch.HitchGetBookingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchGetBookingsResponse;
import com.solrazo.passenger.rest.model.hitch.HitchGetCandidatesResponse;
import com.solrazo.passenger.rest.model.hitch.HitchGetPlanResponse;
import com.solrazo.passenger.rest.model.hitch.HitchIamHereResponse;
import com.solrazo.passenger.rest.model.hitch.HitchRatingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchSendDropOffResponse;
import com.solrazo.passenger.rest.model.hitch.HitchSendPickUpResponse;
import com.solrazo.passenger.rest.model.hitch.HitchTrackingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchUserInfoResponse;
import com.solrazo.passenger.rest.model.hitch.HitchUserTrackingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchVerifyPromoCodeResponse;
import com.solrazo.passenger.rest.service.IGrabHitchMigrationAPI;
import com.solrazo.passenger.rest.v3.GrabHitchErrorHelper;
import com.solrazo.passenger.storage.HitchDriverProfileStorage;
import com.solrazo.passenger.storage.HitchUserStorage;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.GsonUtils;
import com.solrazo.passenger.utils.HitchEventBusUtils;
import com.solrazo.passenger.utils.LatLngUtils;
import com.solrazo.passenger.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class GrabHitchAPI {
    /**
     * Tag passed to every Logger call in this class, taken from the simple class name.
     */
    private static final String TAG = GrabHitchAPI.class.getSimpleName();

    /**
     * The single shared instance, created on the first getInstance call; only that synchronized
     * method assigns it, so concurrent first calls still build one object.
     */
    private static GrabHitchAPI INSTANCE;

    /**
     * Proxy that every request method calls through. It is created from
     * mRetrofitForGrabApiMigration, and initialize replaces both together, so requests made after
     * resetEndpointDebug use the new pair.
     */
    private IGrabHitchMigrationAPI mServiceForGrabApiMigration;
    /**
     * Kept next to the service so getErrorConverter can reuse its converter set and decode error
     * bodies with the same Gson configuration used for successful ones.
     */
    private Retrofit mRetrofitForGrabApiMigration;

    /**
     * The class-level lock makes the null check and the construction one step, so two threads
     * calling at once cannot each create an instance and build two Retrofit clients.
     */
    public static final synchronized GrabHitchAPI getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new GrabHitchAPI();
        }
        return INSTANCE;
    }

    /**
     * Private so getInstance is the only way to obtain an object. The Retrofit stack is built on
     * the first getInstance call, not when the class loads.
     */
    private GrabHitchAPI() {
        initialize();
    }

    /**
     * Builds a fresh Retrofit instance first and then the service proxy from it; the order matters
     * because create must run on the Retrofit just assigned. Runs once from the constructor and
     * again from resetEndpointDebug.
     */
    private void initialize() {
        this.mRetrofitForGrabApiMigration = getRestAdapterForGrabAPI();
        this.mServiceForGrabApiMigration = mRetrofitForGrabApiMigration.create(IGrabHitchMigrationAPI.class);
    }

    /**
     * Relative request paths resolve against PassengerAPIConstant.API_URL_BASE. Bodies are
     * converted by the AutoValue-aware Gson from GsonUtils. The RxJava2 call adapter lets service
     * methods return Single or Observable, which getMutualFriend depends on; every other service
     * method used here returns a plain Call, which needs no adapter. The OkHttp client comes from
     * the application's long-timeout factory.
     */
    private static Retrofit getRestAdapterForGrabAPI() {
        return new Retrofit.Builder().baseUrl(PassengerAPIConstant.API_URL_BASE)
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getAutoValueGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(APassengerSDKApplication.getInstance().createLongTimeoutHttpClient(true))
                .build();
    }

    /**
     * Does nothing unless APassengerSDKApplication.loggingEnabled is true; then it rebuilds the
     * Retrofit instance and the service. Calls already enqueued keep running on the old objects,
     * and only requests started afterwards use the rebuilt ones.
     */
    public final void resetEndpointDebug() {
        if (APassengerSDKApplication.loggingEnabled) {
            initialize();
        }
    }

    /**
     * Returns Retrofit's body converter for the given type with an empty annotation array, so an
     * error body can be parsed into a model exactly as a normal body would be. Retrofit throws
     * IllegalArgumentException if no registered converter accepts the type.
     */
    public <T> Converter<ResponseBody, T> getErrorConverter(Type type) {
        return mRetrofitForGrabApiMigration.responseBodyConverter(type, new Annotation[0]);
    }

    /**
     * Emits one Retrofit error Response with HTTP status 403 and an empty body typed as
     * application/json, then completes; nothing is sent over the network. Response.error accepts
     * 403 because it rejects codes below 400.
     */
    public Observable getErrorObservable(){
        return Observable.just(Response.error(403, okhttp3.ResponseBody.create(
                MediaType.parse("application/json"), "")));
    }

    /**
     * Fetches the user's profile and copies it into local storage before announcing it. os is
     * validated before the session id, so a missing os posts fail even for a signed-out user.
     * Every posted response carries requestId. Only a successful reply writes to HitchUserStorage
     * and HitchDriverProfileStorage; an unsuccessful one is posted without changing stored state.
     */
    @Deprecated
    public void getUserInfo(final long requestId, String os) {
        if (TextUtils.isEmpty(os)) {
            HitchUserInfoResponse response = new HitchUserInfoResponse();
            response.setFail();
            response.setRequestId(requestId);
            EventBus.post(response);
            return;
        }
        String userToken = PassengerStorage.getInstance().getSessionId();
        if (TextUtils.isEmpty(userToken)) {
            HitchUserInfoResponse response = new HitchUserInfoResponse();
            response.setUnauthorized();
            response.setRequestId(requestId);
            EventBus.post(response);
        } else {
            // No callback executor is set on the builder, so on Android Retrofit delivers
            // onResponse and onFailure on the main thread, and all storage writes below run there.
            mServiceForGrabApiMigration.getUserInfo(userToken, os, 3).enqueue(new Callback<HitchUserInfoResponse>() {

                @Override
                public void onResponse(final Call<HitchUserInfoResponse> call, final Response<HitchUserInfoResponse> response) {
                    HitchUserInfoResponse hitchUserInfoResponse;
                    // Retrofit leaves body null for non-2xx replies and for empty bodies, so an
                    // empty response object is created instead, keeping setResponse and the
                    // posting below from dereferencing null.
                    if(response.body() == null) {
                        hitchUserInfoResponse = new HitchUserInfoResponse();
                    }else{
                        hitchUserInfoResponse = response.body();
                    }

                    // The raw Retrofit response is attached before the success check, on both the
                    // parsed object and the freshly created one.
                    hitchUserInfoResponse.setResponse(response);

                    // An unsuccessful reply goes out through HitchEventBusUtils.postResponse,
                    // while the successful branch below ends with a direct EventBus.post.
                    if (!hitchUserInfoResponse.isSuccess()) {
                        hitchUserInfoResponse.setRequestId(requestId);
                        HitchEventBusUtils.postResponse(hitchUserInfoResponse);
                    } else {
                        // Both the registered flag and the passenger flag take the value of
                        // isPassenger; the driver flag is written separately through
                        // HitchDriverProfileStorage.setDriver further down.
                        HitchUserStorage.getInstance().setRegistered(hitchUserInfoResponse.isPassenger());
                        HitchUserStorage.getInstance().setPassenger(hitchUserInfoResponse.isPassenger());
                        HitchUserStorage.getInstance().setAvatar(hitchUserInfoResponse.getAvatar());
                        HitchUserStorage.getInstance().setDriverCountryCode(hitchUserInfoResponse.getCountryCode());
                        HitchUserStorage.getInstance().setDriverCityCode(hitchUserInfoResponse.getCityCode());
                        HitchUserInfoResponse param = hitchUserInfoResponse;
                        // Runs before any of the driver profile setters below, so whatever it
                        // loads is already in place when the server values are written over it.
                        HitchDriverProfileStorage.getInstance().loadPreferences();

                        // Each auth state is mapped the same way: an empty or null string becomes
                        // NONE, and any other string is upper-cased and looked up with valueOf.
                        // For example "pending" becomes PENDING. A value the enum does not define
                        // makes valueOf throw IllegalArgumentException, which is logged and stored
                        // as NONE, so one unknown value cannot abort the rest of the profile
                        // update.
                        String vehicleAuth = param.getVehicleAuthState();
                        Logger.debug(TAG, "vehicleAuthState:" + vehicleAuth);
                        try {
                            if (!TextUtils.isEmpty(vehicleAuth)) {
                                HitchDriverProfileStorage.getInstance().setVehicleAuthState(HitchDriverProfileStorage.HitchDriverAuthState.valueOf(vehicleAuth.toUpperCase()));
                            } else {
                                HitchDriverProfileStorage.getInstance().setVehicleAuthState(HitchDriverProfileStorage.HitchDriverAuthState.NONE);
                            }
                        }catch (IllegalArgumentException ex) {
                            Logger.logException(ex);
                            HitchDriverProfileStorage.getInstance().setVehicleAuthState(HitchDriverProfileStorage.HitchDriverAuthState.NONE);
                        }

                        // Same empty-to-NONE and unknown-to-NONE mapping, applied to the license
                        // state.
                        String licenseAuth = param.getLicenseAuthState();
                        Logger.debug(TAG, "licenseAuthState:" + licenseAuth);
                        try {
                            if (!TextUtils.isEmpty(licenseAuth)) {
                                HitchDriverProfileStorage.getInstance().setLicenseAuthState(HitchDriverProfileStorage.HitchDriverAuthState.valueOf(licenseAuth.toUpperCase()));
                            } else {
                                HitchDriverProfileStorage.getInstance().setLicenseAuthState(HitchDriverProfileStorage.HitchDriverAuthState.NONE);
                            }
                        } catch (IllegalArgumentException ex) {
                            Logger.logException(ex);
                            HitchDriverProfileStorage.getInstance().setLicenseAuthState(HitchDriverProfileStorage.HitchDriverAuthState.NONE);
                        }

                        // Same mapping for the bank state. applyDriverAuth below moves the license
                        // and vehicle states to PENDING but leaves this one alone.
                        String bankAuth = param.getBankAuthState();
                        Logger.debug(TAG, "bankAuthState:" + bankAuth);
                        try {
                            if (!TextUtils.isEmpty(bankAuth)) {
                                HitchDriverProfileStorage.getInstance().setBankAuthState(HitchDriverProfileStorage.HitchDriverAuthState.valueOf(bankAuth.toUpperCase()));
                            } else {
                                HitchDriverProfileStorage.getInstance().setBankAuthState(HitchDriverProfileStorage.HitchDriverAuthState.NONE);
                            }
                        } catch (IllegalArgumentException ex) {
                            Logger.logException(ex);
                            HitchDriverProfileStorage.getInstance().setBankAuthState(HitchDriverProfileStorage.HitchDriverAuthState.NONE);
                        }

                        // The terms state is stored lower-cased, so "YES" becomes "yes", and an
                        // empty or null value is stored as "no"; applyDriverAuth writes the same
                        // "yes" and "no" strings, keeping one vocabulary for this field.
                        if(TextUtils.isEmpty(param.getTermsState())){
                            HitchDriverProfileStorage.getInstance().setTermsAuth("no");
                        }else{
                            HitchDriverProfileStorage.getInstance().setTermsAuth(param.getTermsState().toLowerCase());
                        }

                        // The remaining profile values are copied across without checks, so
                        // whatever the server sent for each field, null included, is handed to the
                        // storage setters.
                        HitchDriverProfileStorage.getInstance().setRating(param.getDriverRating());
                        HitchDriverProfileStorage.getInstance().setTotalEarning(param.getTotalEarning());
                        HitchDriverProfileStorage.getInstance().setTotalEarningCurrencySymbol(param.getTotalEarningCurrencySymbol());
                        HitchDriverProfileStorage.getInstance().setDriver(param.isDriver());
                        HitchDriverProfileStorage.getInstance().setCountryCode(param.getCountryCode());
                        HitchDriverProfileStorage.getInstance().setCityCode(param.getCityCode());
                        HitchDriverProfileStorage.getInstance().setTotalRides(param.getTotalRides());
                        HitchDriverProfileStorage.getInstance().setVehiclePlateNumber(param.getVehiclePlateNumber());
                        HitchDriverProfileStorage.getInstance().setVehicleAvatar(param.getVehicleAvatar());
                        HitchDriverProfileStorage.getInstance().setVehicleModel(param.getVehicleRealModel());
                        HitchDriverProfileStorage.getInstance().setVehicleMake(param.getVehicleMake());
                        HitchDriverProfileStorage.getInstance().setJoinTime(param.getJoinTime());
                        // The upgrade page goes to the user store, not to the driver store like
                        // the fields just above.
                        HitchUserStorage.getInstance().setUpgradePage(param.getUpgradePage());
                        // The success event is posted only after every storage write above has
                        // run, so a subscriber reacting to it can read the refreshed user and
                        // driver stores.
                        hitchUserInfoResponse.setRequestId(requestId);
                        EventBus.post(hitchUserInfoResponse);
                    }
                }

                @Override
                public void onFailure(Call<HitchUserInfoResponse> call, Throwable t) {
                    // onFailure covers replies that never produced a parsed HTTP result, such as
                    // no network, a timeout or a body the Gson converter could not parse; the
                    // posted object carries the Throwable and the same requestId.
                    Logger.error(TAG, "getUserInfo.onFailure(), msg: " + t.getMessage());

                    HitchUserInfoResponse response = new HitchUserInfoResponse();
                    response.setFailure(t);
                    response.setRequestId(requestId);
                    EventBus.post(response);
                }
            });
        }
    }

    /**
     * Creates a booking between two points of interest. The session id is checked before the
     * inputs, so a signed-out caller gets unauthorized even if fromPoi, toPoi or os is missing.
     * Notes, the tag fields, promotionCode and creditCardID are sent unchecked and may be null. No
     * requestId is attached, unlike getUserInfo.
     */
    public void createBooking(final PointOfInterest fromPoi, final PointOfInterest toPoi, final int seatCount
            , final String paymentId, final long pickUpTime, final String os, final String notes, final boolean genderPref, final double fare, final String tag,
                              final String tagCode, final String approver, final int orgGroupId, final String promotionCode, final String creditCardID) {

        final String userToken = PassengerStorage.getInstance().getSessionId();
        if (TextUtils.isEmpty(userToken)) {
            HitchCreateBookingResponse hitchCreateBookingResponse = new HitchCreateBookingResponse();
            hitchCreateBookingResponse.setUnauthorized();
            EventBus.post(hitchCreateBookingResponse);
        } else {
            if (fromPoi == null || toPoi == null || TextUtils.isEmpty(os)) {
                HitchCreateBookingResponse hitchCreateBookingResponse = new HitchCreateBookingResponse();
                hitchCreateBookingResponse.setFail();
                EventBus.post(hitchCreateBookingResponse);
            } else {
                // Each point is unpacked into city id, short address, full address, latitude and
                // longitude. Many neighbouring arguments share a type, so a swapped pair would
                // still compile; the order must match the service signature exactly. A fixed
                // literal is sent right after notes.
                mServiceForGrabApiMigration.createBooking(userToken, seatCount, paymentId, pickUpTime, fromPoi.getCityId(), fromPoi.getAddress(), fromPoi.getFullAddress()
                        , fromPoi.getLatitude(), fromPoi.getLongitude(), toPoi.getCityId(), toPoi.getAddress(), toPoi.getFullAddress(), toPoi.getLatitude(), toPoi.getLongitude(), os, notes, "android2", genderPref,
                        fare, tag, tagCode, approver, orgGroupId, promotionCode, creditCardID
                ).enqueue(new Callback<HitchCreateBookingResponse>() {

                    @Override
                    public void onResponse(final Call<HitchCreateBookingResponse> call, final Response<HitchCreateBookingResponse> response) {
                        HitchCreateBookingResponse hitchCreateBookingResponse;
                        // A null body, which Retrofit gives for error statuses, is replaced by an
                        // empty object so the status is still recorded and an event is still
                        // posted.
                        if(response.body() == null){
                            hitchCreateBookingResponse = new HitchCreateBookingResponse();
                        }else{
                            hitchCreateBookingResponse = response.body();
                        }
                        hitchCreateBookingResponse.setResponse(response);
                        HitchEventBusUtils.postResponse(hitchCreateBookingResponse);
                    }

                    @Override
                    public void onFailure(Call<HitchCreateBookingResponse> call, Throwable t) {
                        // Only the message is logged; the posted response keeps the full Throwable
                        // for subscribers.
                        Logger.error(TAG, "createBooking.onFailure(), msg: " + t.getMessage());

                        HitchCreateBookingResponse response = new HitchCreateBookingResponse();
                        response.setFailure(t);
                        EventBus.post(response);
                    }
                });
            }
        }
    }

    /**
     * Loads one booking by id. The service returns the bare HitchBooking model rather than a
     * response type, so the callback always builds a new HitchGetBookingResponse and attaches the
     * booking only when a body was parsed; after an error status the posted object has the status
     * but no booking.
     */
    public void getBooking(final String bookingId) {
        String userToken = PassengerStorage.getInstance().getSessionId();
        if (TextUtils.isEmpty(userToken)) {
            HitchGetBookingResponse response = new HitchGetBookingResponse();
            response.setUnauthorized();
            EventBus.post(response);
        } else {
            // Reached only with a session id, so an empty bookingId posts fail only after the
            // unauthorized check has passed.
            if (TextUtils.isEmpty(bookingId)) {
                HitchGetBookingResponse response = new HitchGetBookingResponse();
                response.setFail();
                EventBus.post(response);
            } else {
                mServiceForGrabApiMigration.getBooking(userToken, bookingId).enqueue(new Callback<HitchBooking>() {

                    @Override
                    public void onResponse(Call<HitchBooking> call, Response<HitchBooking> response) {
                        HitchGetBookingResponse hitchGetBookingResponse = new HitchGetBookingResponse();
                        hitchGetBookingResponse.setResponse(response);
                        if (response.body() != null) {
                            hitchGetBookingResponse.setBooking(response.body());
                        }
                        HitchEventBusUtils.postResponse(hitchGetBookingResponse);
                    }

                    @Override
                    public void onFailure(Call<HitchBooking> call, Throwable t) {
                        Logger.error(TAG, "getBooking.onFailure(), msg: " + t.getMessage());

                        HitchGetBookingResponse response = new HitchGetBookingResponse();
                        response.setFailure(t);
                        EventBus.post(response);
                    }
                });
            }
        }
    }

    /**
     * Fetches bookings and, unlike most methods here, also returns the Call so the caller can
     * cancel it or inspect it. It returns null when there is no session id, after the unauthorized
     * response has already been handed to EventBus.post. lastTrackId and rows are passed through
     * unchecked, so paging is entirely up to the caller.
     */
    public Call<ArrayList<HitchBooking>> getBookings(final long requestId, final String os, final String type, final boolean includeDropOff,
                                                     final String lastTrackId, final Integer rows) {
        Call<ArrayList<HitchBooking>> ret = null;
        String userToken = PassengerStorage.getInstance().getSessionId();
        if (TextUtils.isEmpty(userToken)) {
            HitchGetBookingsResponse response = new HitchGetBookingsResponse();
            response.setUnauthorized();
            response.setRequestId(requestId);
            EventBus.post(response);
        } else {
            ret = mServiceForGrabApiMigration.getBookings(userToken, os, type, includeDropOff, lastTrackId, rows);

            // The Call is already enqueued before it is returned, so a caller must not enqueue or
            // execute it again; Retrofit throws IllegalStateException when one Call is executed
            // twice.
            ret.enqueue(new Callback<ArrayList<HitchBooking>>() {

                @Override
                public void onResponse(Call<ArrayList<HitchBooking>> call, Response<ArrayList<HitchBooking>> response) {
                    HitchGetBookingsResponse hitchGetBookingsResponse = new HitchGetBookingsResponse();
                    hitchGetBookingsResponse.setResponse(response);
                    if (response.body() != null) {
                        hitchGetBookingsResponse.setBookings(response.body());
                    }
                    // requestId is attached on the success and failure paths alike so subscribers
                    // can match each result to the call that produced it.
                    hitchGetBookingsResponse.setRequestId(requestId);
                    HitchEventBusUtils.postResponse(hitchGetBookingsResponse);
                }

                @Override
                public void onFailure(Call<ArrayList<HitchBooking>> call, Throwable t) {
                    Logger.error(TAG, "getBookings.onFailure(), msg: " + t.getMessage());

                    HitchGetBookingsResponse response = new HitchGetBookingsResponse();
                    response.setRequestId(requestId);
                    response.setFailure(t);
                    EventBus.post(response);
                }
            });
        }
        return ret;
    }

    /**
     * Creates a recurring plan. Unlike createBooking, inputs are checked before the session id, so
     * a missing keyword, address, os or routeType posts fail even for a signed-out user.
     * Coordinates, city ids, seats, weeklyConfig and startTime are not range-checked, and remarks
     * may be empty or null.
     */
    public void createPlan(final String os, final String startKeyWord, final String startAddress, final double startLatitude, final double startLongitude, final int startCityId,
                           final String destinationKeyWord, final String destinationAddress, final double destinationLatitude, final double destinationLongitude, final int destinationCityId,
                           final int seats, final boolean genderPref, final String remarks, final int weeklyConfig, final long startTime, String routeType) {
        // Any one of os, the two keywords, the two addresses or routeType being empty rejects the
        // request locally; TextUtils.isEmpty treats null the same as an empty string.
        if (TextUtils.isEmpty(os) || TextUtils.isEmpty(startKeyWord) || TextUtils.isEmpty(startAddress) || TextUtils.isEmpty(destinationKeyWord) || TextUtils.isEmpty(destinationAddress) || TextUtils.isEmpty(routeType)) {
            HitchCreatePlanResponse response = new HitchCreatePlanResponse();
            response.setFail();
            EventBus.post(response);
        } else {
            String userToken = PassengerStorage.getInstance().getSessionId();
            if (TextUtils.isEmpty(userToken)) {
                HitchCreatePlanResponse response = new HitchCreatePlanResponse();
                response.setUnauthorized();
                EventBus.post(response);
            } else {
                // The fixed literal sits between destinationCityId and seats. Adjacent doubles and
                // ints mean a swapped argument would still compile, so this order has to follow
                // the service signature exactly.
                mServiceForGrabApiMigration.createPlan(userToken, os, startKeyWord, startAddress, startLatitude, startLongitude, startCityId, destinationKeyWord, destinationAddress, destinationLatitude, destinationLongitude, destinationCityId, "android2", seats, genderPref, remarks, weeklyConfig, startTime, routeType)
                        .enqueue(new Callback<HitchCreatePlanResponse>() {
                            @Override
                            public void onResponse(Call<HitchCreatePlanResponse> call, Response<HitchCreatePlanResponse> response) {
                                HitchCreatePlanResponse hitchCreatePlanResponse;
                                if(response.body() == null){
                                    hitchCreatePlanResponse = new HitchCreatePlanResponse();
                                }else{
                                    hitchCreatePlanResponse = response.body();
                                }
                                hitchCreatePlanResponse.setResponse(response);
                                HitchEventBusUtils.postResponse(hitchCreatePlanResponse);
                            }

                            @Override
                            public void onFailure(Call<HitchCreatePlanResponse> call, Throwable t) {
                                Logger.error(TAG, "createPlan.onFailure(), msg: " + t.getMessage());

                                HitchCreatePlanResponse response = new HitchCreatePlanResponse();
                                response.setFailure(t);
                                EventBus.post(response);
                            }
                        });
            }
        }
    }

    /**
     * Updates an existing plan with the same fields as createPlan plus autoPlanId. Validation
     * matches createPlan except that autoPlanId must also be positive, so an id of 0 or -1 posts
     * fail without any network call.
     */
    public void editPlan(final String os, final String startKeyWord, final String startAddress, final double startLatitude, final double startLongitude, final int startCityId,
                           final String destinationKeyWord, final String destinationAddress, final double destinationLatitude, final double destinationLongitude, final int destinationCityId,
                           final int seats, final boolean genderPref, final String remarks, final int weeklyConfig, final long startTime, final int autoPlanId, String routeType) {
        if (TextUtils.isEmpty(os) || TextUtils.isEmpty(startKeyWord) || TextUtils.isEmpty(startAddress) || TextUtils.isEmpty(destinationKeyWord) || TextUtils.isEmpty(destinationAddress) || TextUtils.isEmpty(routeType) || autoPlanId <= 0) {
            HitchEditPlanResponse response = new HitchEditPlanResponse();
            response.setFail();
            EventBus.post(response);
        } else {
            String userToken = PassengerStorage.getInstance().getSessionId();
            if (TextUtils.isEmpty(userToken)) {
                HitchEditPlanResponse response = new HitchEditPlanResponse();
                response.setUnauthorized();
                EventBus.post(response);
            } else {
                // Same argument layout as createPlan, with autoPlanId inserted just before
                // routeType.
                mServiceForGrabApiMigration.editPlan(userToken, os, startKeyWord, startAddress, startLatitude, startLongitude, startCityId, destinationKeyWord, destinationAddress, destinationLatitude, destinationLongitude, destinationCityId, "android2", seats, genderPref, remarks, weeklyConfig, startTime, autoPlanId, routeType)
                        .enqueue(new Callback<HitchEditPlanResponse>() {
                            @Override
                            public void onResponse(Call<HitchEditPlanResponse> call, Response<HitchEditPlanResponse> response) {
                                HitchEditPlanResponse hitchEditPlanResponse;
                                if(response.body() == null){
                                    hitchEditPlanResponse = new HitchEditPlanResponse();
                                }else{
                                    hitchEditPlanResponse = response.body();
                                }
                                hitchEditPlanResponse.setResponse(response);
                                HitchEventBusUtils.postResponse(hitchEditPlanResponse);
                            }

                            @Override
                            public void onFailure(Call<HitchEditPlanResponse> call, Throwable t) {
                                Logger.error(TAG, "editPlan.onFailure(), msg: " + t.getMessage());

                                HitchEditPlanResponse response = new HitchEditPlanResponse();
                                response.setFailure(t);
                                EventBus.post(response);
                            }
                        });
            }
        }
    }

    /**
     * Lists the user's plans in one state. planState must be exactly "VALID" or "INVALID",
     * compared case-sensitively, so "valid" or null posts fail; os must also be non-empty. The
     * plans arrive as a bare ArrayList, so the callback wraps them in a new HitchGetPlanResponse
     * and leaves them unset when no body was parsed.
     */
    public void getMyPlans(final String planState, final String os) {
        if ((!"VALID".equals(planState) && !"INVALID".equals(planState)) || TextUtils.isEmpty(os)) {
            HitchGetPlanResponse response = new HitchGetPlanResponse();
            response.setFail();
            EventBus.post(response);
        } else {
            String userToken = PassengerStorage.getInstance().getSessionId();
            if (TextUtils.isEmpty(userToken)) {
                HitchGetPlanResponse response = new HitchGetPlanResponse();
                response.setUnauthorized();
                EventBus.post(response);
            } else {
                mServiceForGrabApiMigration.getMyPlans(userToken, os, planState).enqueue(new Callback<ArrayList<HitchPlan>>() {

                    @Override
                    public void onResponse(Call<ArrayList<HitchPlan>> call, Response<ArrayList<HitchPlan>> response) {
                        HitchGetPlanResponse hitchGetPlanResponse = new HitchGetPlanResponse();
                        hitchGetPlanResponse.setResponse(response);
                        if(response.body() != null){
                            hitchGetPlanResponse.setPlans(response.body());
                        }
                        HitchEventBusUtils.postResponse(hitchGetPlanResponse);

                    }

                    @Override
                    public void onFailure(Call<ArrayList<HitchPlan>> call, Throwable t) {
                        Logger.error(TAG, "getMyPlans.onFailure(), msg: " + t.getMessage());

                        HitchGetPlanResponse response = new HitchGetPlanResponse();
                        response.setFailure(t);
                        EventBus.post(response);
                    }
                });
            }
        }
    }

    /**
     * Cancels a plan by id. The id is checked before the session, and the same planId value is
     * passed for both id parameters of the service call.
     */
    public void cancelPlan(final String planId) {
        if (TextUtils.isEmpty(planId)) {
            HitchCancelPlanResponse response = new HitchCancelPlanResponse();
            response.setFail();
            EventBus.post(response);
        } else {
            String userToken = PassengerStorage.getInstance().getSessionId();
            if (TextUtils.isEmpty(userToken)) {
                HitchCancelPlanResponse response = new HitchCancelPlanResponse();
                response.setUnauthorized();
                EventBus.post(response);
            } else {
                mServiceForGrabApiMigration.cancelPlan(userToken, planId, planId).enqueue(new Callback<HitchCancelPlanResponse>() {

                    @Override
                    public void onResponse(Call<HitchCancelPlanResponse> call, Response<HitchCancelPlanResponse> response) {
                        // A parsed body is posted as the response itself; otherwise an empty
                        // object carries the status.
                        HitchCancelPlanResponse hitchCancelPlanResponse;
                        if(response.body() == null){
                            hitchCancelPlanResponse = new HitchCancelPlanResponse();
                        }else{
                            hitchCancelPlanResponse = response.body();
                        }
                        hitchCancelPlanResponse.setResponse(response);
                        HitchEventBusUtils.postResponse(hitchCancelPlanResponse);
                    }

                    @Override
                    public void onFailure(Call<HitchCancelPlanResponse> call, Throwable t) {
                        Logger.error(TAG, "cancelPlan.onFailure(), msg: " + t.getMessage());

                        HitchCancelPlanResponse response = new HitchCancelPlanResponse();
                        response.setFailure(t);
                        EventBus.post(response);
                    }
                });
            }
        }
    }

    /**
     * Sends the passenger's position for a booking. A missing bookingCode or a position rejected
     * by LatLngUtils.isValidLatLng posts fail before the session id is read. The server's booking,
     * when parsed, is attached to the posted response. sendPickUp and sendDropOff below use the
     * same structure with their own service calls and response types.
     */
    public void sendIamHere(final String bookingCode, final double passengerLatitude, final double passengerLongitude) {
        if(TextUtils.isEmpty(bookingCode) || !LatLngUtils.isValidLatLng(passengerLatitude, passengerLongitude)) {
            HitchIamHereResponse hitchIamHereResponse = new HitchIamHereResponse();
            hitchIamHereResponse.setFail();
            EventBus.post(hitchIamHereResponse);
        } else {
            String userToken = PassengerStorage.getInstance().getSessionId();
            if(TextUtils.isEmpty(userToken)) {
                HitchIamHereResponse hitchIamHereResponse = new HitchIamHereResponse();
                hitchIamHereResponse.setUnauthorized();
                EventBus.post(hitchIamHereResponse);
            } else {
                mServiceForGrabApiMigration.sendIamHere(userToken, bookingCode, passengerLatitude, passengerLongitude).enqueue(new Callback<HitchBooking>() {
                    @Override
                    public void onResponse(Call<HitchBooking> call, Response<HitchBooking> response) {
                        HitchIamHereResponse hitchIamHereResponse = new HitchIamHereResponse();
                        hitchIamHereResponse.setResponse(response);
                        if(response.body() != null) {
                            hitchIamHereResponse.setBooking(response.body());
                        }
                        HitchEventBusUtils.postResponse(hitchIamHereResponse);
                    }

                    @Override
                    public void onFailure(Call<HitchBooking> call, Throwable t) {
                        Logger.error(TAG, "sendIamHere.onFailure(), msg: " + t.getMessage());

                        HitchIamHereResponse response = new HitchIamHereResponse();
                        response.setFailure(t);
                        EventBus.post(response);
                    }
                });
            }
        }
    }

    /**
     * Same validation order and booking-wrapping callback as sendIamHere, posting
     * HitchSendPickUpResponse.
     */
    public void sendPickUp(final String bookingCode, final double passengerLatitude, final double passengerLongitude) {
        if(TextUtils.isEmpty(bookingCode) || !LatLngUtils.isValidLatLng(passengerLatitude, passengerLongitude)) {
            HitchSendPickUpResponse hitchSendPickUpResponse = new HitchSendPickUpResponse();
            hitchSendPickUpResponse.setFail();
            EventBus.post(hitchSendPickUpResponse);
        } else {
            String userToken = PassengerStorage.getInstance().getSessionId();
            if(TextUtils.isEmpty(userToken)) {
                HitchSendPickUpResponse hitchSendPickUpResponse = new HitchSendPickUpResponse();
                hitchSendPickUpResponse.setUnauthorized();
                EventBus.post(hitchSendPickUpResponse);
            } else {
                mServiceForGrabApiMigration.sendPickUp(userToken, bookingCode, passengerLatitude, passengerLongitude).enqueue(new Callback<HitchBooking>() {
                    @Override
                    public void onResponse(Call<HitchBooking> call, final Response<HitchBooking> response) {
                        HitchSendPickUpResponse hitchSendPickUpResponse = new HitchSendPickUpResponse();
                        hitchSendPickUpResponse.setResponse(response);
                        if(response.body() != null) {
                            hitchSendPickUpResponse.setBooking(response.body());
                        }
                        HitchEventBusUtils.postResponse(hitchSendPickUpResponse);
                    }

                    @Override
                    public void onFailure(Call<HitchBooking> call, Throwable t) {
                        Logger.error(TAG, "sendPickUp.onFailure(), msg: " + t.getMessage());

                        HitchSendPickUpResponse response = new HitchSendPickUpResponse();
                        response.setFailure(t);
                        EventBus.post(response);
                    }
                });
            }
        }
    }

    /**
     * Same structure again, posting HitchSendDropOffResponse.
     */
    public void sendDropOff(final String bookingCode, final double passengerLatitude, final double passengerLongitude) {
        if(TextUtils.isEmpty(bookingCode) || !LatLngUtils.isValidLatLng(passengerLatitude, passengerLongitude)) {
            HitchSendDropOffResponse hitchSendDropOffResponse = new HitchSendDropOffResponse();
            hitchSendDropOffResponse.setFail();
            EventBus.post(hitchSendDropOffResponse);
        } else {
            String userToken = PassengerStorage.getInstance().getSessionId();
            if(TextUtils.isEmpty(userToken)) {
                HitchSendDropOffResponse hitchSendDropOffResponse = new HitchSendDropOffResponse();
                hitchSendDropOffResponse.setUnauthorized();
                EventBus.post(hitchSendDropOffResponse);
            } else {
                mServiceForGrabApiMigration.sendDropOff(userToken, bookingCode, passengerLatitude, passengerLongitude).enqueue(new Callback<HitchBooking>() {
                    @Override
                    public void onResponse(Call<HitchBooking> call, Response<HitchBooking> response) {
                        HitchSendDropOffResponse hitchSendDropOffResponse = new HitchSendDropOffResponse();
                        hitchSendDropOffResponse.setResponse(response);
                        if(response.body() != null) {
                            hitchSendDropOffResponse.setBooking(response.body());
                        }
                        HitchEventBusUtils.postResponse(hitchSendDropOffResponse);
                    }

                    @Override
                    public void onFailure(Call<HitchBooking> call, Throwable t) {
                        Logger.error(TAG, "sendDropOff.onFailure(), msg: " + t.getMessage());

                        HitchSendDropOffResponse response = new HitchSendDropOffResponse();
                        response.setFailure(t);
                        EventBus.post(response);

                    }
                });
            }
        }
    }

    /**
     * Cancels a booking with a numeric reason and optional free text. Only bookingCode is checked;
     * passengerCancelReason is sent as given and customReason may be null. The callback ignores
     * any parsed body and posts a new object carrying only the Retrofit response.
     */
    public void cancelBooking(final String bookingCode, final int passengerCancelReason, final String customReason) {
        if(TextUtils.isEmpty(bookingCode)) {
            HitchCancelBookingResponse hitchCancelBookingResponse = new HitchCancelBookingResponse();
            hitchCancelBookingResponse.setFail();
            EventBus.post(hitchCancelBookingResponse);
        } else {
            String userToken = PassengerStorage.getInstance().getSessionId();
            if(TextUtils.isEmpty(userToken)) {
                HitchCancelBookingResponse hitchCancelBookingResponse = new HitchCancelBookingResponse();
                hitchCancelBookingResponse.setUnauthorized();
                EventBus.post(hitchCancelBookingResponse);
            } else {
                mServiceForGrabApiMigration.cancelBooking(userToken, bookingCode, passengerCancelReason, customReason).enqueue(new Callback<HitchCancelBookingResponse>() {
                    @Override
                    public void onResponse(Call<HitchCancelBookingResponse> call, Response<HitchCancelBookingResponse> response) {
                        HitchCancelBookingResponse hitchCancelBookingResponse = new HitchCancelBookingResponse();
                        hitchCancelBookingResponse.setResponse(response);
                        HitchEventBusUtils.postResponse(hitchCancelBookingResponse);
                    }

                    @Override
                    public void onFailure(Call<HitchCancelBookingResponse> call, Throwable t) {
                        Logger.error(TAG, "cancelBooking.onFailure(), msg: " + t.getMessage());

                        HitchCancelBookingResponse response = new HitchCancelBookingResponse();
                        response.setFailure(t);
                        EventBus.post(response);
                    }
                });
            }
        }
    }

    /**
     * Fetches tracking data for a booking. The session id is checked before bookingCode, the
     * reverse of cancelBooking and rating, so a signed-out caller passing an empty code sees
     * unauthorized rather than fail.
     */
    public void tracking(final String bookingCode) {
        String userToken = PassengerStorage.getInstance().getSessionId();
        if(TextUtils.isEmpty(userToken)) {
            HitchTrackingResponse hitchTrackingResponse = new HitchTrackingResponse();
            hitchTrackingResponse.setUnauthorized();
            EventBus.post(hitchTrackingResponse);
        } else {
            if(TextUtils.isEmpty(bookingCode)) {
                HitchTrackingResponse hitchTrackingResponse = new HitchTrackingResponse();
                hitchTrackingResponse.setFail();
                EventBus.post(hitchTrackingResponse);
            } else {
                mServiceForGrabApiMigration.tracking(userToken, bookingCode).enqueue(new Callback<HitchTrackingResponse>() {
                    @Override
                    public void onResponse(Call<HitchTrackingResponse> call, Response<HitchTrackingResponse> response) {
                        HitchTrackingResponse hitchTrackingResponse;
                        // The parsed tracking body is posted as the response object itself; the
                        // fallback covers error statuses, where Retrofit leaves body null.
                        if(response.body() == null){
                            hitchTrackingResponse = new HitchTrackingResponse();
                        }else{
                            hitchTrackingResponse = response.body();
                        }
                        hitchTrackingResponse.setResponse(response);
                        HitchEventBusUtils.postResponse(hitchTrackingResponse);
                    }

                    @Override
                    public void onFailure(Call<HitchTrackingResponse> call, Throwable t) {
                        Logger.error(TAG, "tracking.onFailure(), msg: " + t.getMessage());

                        HitchTrackingResponse response = new HitchTrackingResponse();
                        response.setFailure(t);
                        EventBus.post(response);
                    }
                });
            }
        }
    }

    /**
     * Submits a rating for a booking. rating must be at least 1 and no upper bound is enforced
     * here, so 0 or -2 posts fail while 10 is sent to the server. Like cancelBooking, the callback
     * discards any body and reports only the HTTP outcome.
     */
    public void rating(final String bookingCode, final int rating) {
        if(TextUtils.isEmpty(bookingCode) || rating <= 0) {
            HitchRatingResponse hitchRatingResponse = new HitchRatingResponse();
            hitchRatingResponse.setFail();
            EventBus.post(hitchRatingResponse);
        } else {
            String userToken = PassengerStorage.getInstance().getSessionId();
            if(TextUtils.isEmpty(userToken)) {
                HitchRatingResponse hitchRatingResponse = new HitchRatingResponse();
                hitchRatingResponse.setUnauthorized();
                EventBus.post(hitchRatingResponse);
            } else {
                mServiceForGrabApiMigration.rating(userToken, bookingCode, rating).enqueue(new Callback<HitchRatingResponse>() {
                    @Override
                    public void onResponse(Call<HitchRatingResponse> call, Response<HitchRatingResponse> response) {
                        HitchRatingResponse hitchRatingResponse = new HitchRatingResponse();
                        hitchRatingResponse.setResponse(response);
                        HitchEventBusUtils.postResponse(hitchRatingResponse);
                    }

                    @Override
                    public void onFailure(Call<HitchRatingResponse> call, Throwable t) {
                        Logger.error(TAG, "rating.onFailure(), msg: " + t.getMessage());

                        HitchRatingResponse response = new HitchRatingResponse();
                        response.setFailure(t);
                        EventBus.post(response);
                    }
                });
            }
        }
    }

    /**
     * Uploads the current position with accuracy, bearing and speed. Only the session id is
     * checked: os may be empty and the coordinates are not validated, unlike sendIamHere, so every
     * value is forwarded as given.
     */
    public void userTacking(final String os, final double latitude, final double longitude, final float accuracy, final float bearing,
                            final float speed) {
        String userToken = PassengerStorage.getInstance().getSessionId();
        if(TextUtils.isEmpty(userToken)) {
            HitchUserTrackingResponse hitchUserTrackingResponse = new HitchUserTrackingResponse();
            hitchUserTrackingResponse.setUnauthorized();
            EventBus.post(hitchUserTrackingResponse);
        } else {
            mServiceForGrabApiMigration.userTracking(userToken, os, latitude, longitude, accuracy, bearing, speed).enqueue(new Callback<HitchUserTrackingResponse>() {
                @Override
                public void onResponse(Call<HitchUserTrackingResponse> call, Response<HitchUserTrackingResponse> response) {
                    HitchUserTrackingResponse hitchUserTrackingResponse;
                    if(response.body() == null){
                        hitchUserTrackingResponse = new HitchUserTrackingResponse();
                    }else{
                        hitchUserTrackingResponse = response.body();
                    }
                    hitchUserTrackingResponse.setResponse(response);
                    HitchEventBusUtils.postResponse(hitchUserTrackingResponse);
                }

                @Override
                public void onFailure(Call<HitchUserTrackingResponse> call, Throwable t) {
                    Logger.error(TAG, "userTacking.onFailure(), msg: " + t.getMessage());

                    HitchUserTrackingResponse response = new HitchUserTrackingResponse();
                    response.setFailure(t);
                    EventBus.post(response);
                }
            });
        }
    }

    /**
     * Returns a Single instead of posting to the bus; as with any Retrofit RxJava2 Single, no
     * request is sent until something subscribes. Every outcome, including the local checks,
     * arrives through the Single's success or error, and the method never returns null.
     */
    @Deprecated
    public Single<Response<ArrayList<HitchFaceBookFriend>>> getMutualFriend(final String userId, final String facebookToken,
                                                                final String productFlavor) {

        io.reactivex.Single<Response<ArrayList<HitchFaceBookFriend>>> ret = null;
        if(TextUtils.isEmpty(userId) || TextUtils.isEmpty(facebookToken)) {
            // Inputs are checked before the session, so a missing userId or token argument yields
            // an error built with status 400 even for a signed-out user.
            ret = Single.error(GrabHitchErrorHelper.create(400, ""));
        } else {
            String userToken = PassengerStorage.getInstance().getSessionId();
            if(TextUtils.isEmpty(userToken)) {
                // No session id yields an error built with status 403, matching the status used by
                // getErrorObservable.
                ret = Single.error(GrabHitchErrorHelper.create(403, ""));
            } else {
                ret = mServiceForGrabApiMigration.getMutualFriend(userToken, userId, facebookToken, productFlavor);
            }
        }
        return ret;
    }

    /**
     * Sends an error report. appVersion, errorSource and errorInfo must all be non-empty; os,
     * mobilePlatform, msCurrentNetworkInfo and spotId are forwarded unchecked. The callback keeps
     * no body and posts only the HTTP outcome.
     */
    public void reportError(final String os, final String mobilePlatform, final String appVersion, final String errorSource, final String errorInfo,
                            final String msCurrentNetworkInfo, final String spotId) {
        if(TextUtils.isEmpty(appVersion) || TextUtils.isEmpty(errorSource) || TextUtils.isEmpty(errorInfo)) {
            HitchErrorReportResponse response = new HitchErrorReportResponse();
            response.setFail();
            EventBus.post(response);
        } else {
            String userToken = PassengerStorage.getInstance().getSessionId();
            if (TextUtils.isEmpty(userToken)) {
                HitchErrorReportResponse response = new HitchErrorReportResponse();
                response.setUnauthorized();
                EventBus.post(response);
            } else {
                mServiceForGrabApiMigration.error(userToken, os, mobilePlatform, appVersion, errorSource, errorInfo, msCurrentNetworkInfo, spotId).enqueue(new Callback<HitchErrorReportResponse>() {
                    @Override
                    public void onResponse(final Call<HitchErrorReportResponse> call, final Response<HitchErrorReportResponse> response) {
                        HitchErrorReportResponse hitchErrorReportResponse = new HitchErrorReportResponse();
                        hitchErrorReportResponse.setResponse(response);
                        HitchEventBusUtils.postResponse(hitchErrorReportResponse);
                    }

                    @Override
                    public void onFailure(Call<HitchErrorReportResponse> call, Throwable t) {
                        Logger.error(TAG, "reportError.onFailure(), msg: " + t.getMessage());
                        HitchErrorReportResponse response = new HitchErrorReportResponse();
                        response.setFailure(t);
                        EventBus.post(response);
                    }
                });
            }
        }
    }

    /**
     * Requests candidate matches for a route. type and os must be non-empty; routeId, page, size,
     * bookingCode and pickupDate are not checked, so values such as page 0 or size 0 are sent as
     * given.
     */
    public void getCandidates(int routeId, String type, int page, int size, String bookingCode, String os, long pickupDate) {
        if(TextUtils.isEmpty(type) || TextUtils.isEmpty(os)) {
            HitchGetCandidatesResponse response = new HitchGetCandidatesResponse();
            response.setFail();
            EventBus.post(response);
        } else {
            String userToken = PassengerStorage.getInstance().getSessionId();
            if (TextUtils.isEmpty(userToken)) {
                HitchGetCandidatesResponse response = new HitchGetCandidatesResponse();
                response.setUnauthorized();
                EventBus.post(response);
            } else {
                mServiceForGrabApiMigration.getCandidates(userToken, routeId, type, page, size, bookingCode, os, pickupDate).enqueue(new Callback<HitchGetCandidatesResponse>() {
                    @Override
                    public void onResponse(Call<HitchGetCandidatesResponse> call, Response<HitchGetCandidatesResponse> response) {
                        HitchGetCandidatesResponse hitchGetCandidatesResponse;
                        if (response.body() == null) {
                            hitchGetCandidatesResponse = new HitchGetCandidatesResponse();
                        } else {
                            hitchGetCandidatesResponse = response.body();
                        }
                        hitchGetCandidatesResponse.setResponse(response);
                        HitchEventBusUtils.postResponse(hitchGetCandidatesResponse);
                    }

                    @Override
                    public void onFailure(Call<HitchGetCandidatesResponse> call, Throwable t) {
                        Logger.error(TAG, "getCandidates.onFailure(), msg: " + t.getMessage());

                        HitchGetCandidatesResponse response = new HitchGetCandidatesResponse();
                        response.setFailure(t);
                        EventBus.post(response);
                    }
                });
            }
        }
    }

    /**
     * Submits a driver application with vehicle details, a referral code and four photo strings.
     * Only os is validated; every other argument may be empty or null. A successful reply sets the
     * license and vehicle states to PENDING and terms to "yes" before posting, so subscribers
     * reading HitchDriverProfileStorage see the new state; the bank state is left unchanged.
     */
    public void applyDriverAuth(String os, String vehicleMake, String vehicleModel, String vehicleRealPlate
                            , String referralCode, String licensePhotoFront, String licensePhotoBack
                            , String licensePhotoSelfFront, String vehiclePhotoSide) {
        if(TextUtils.isEmpty(os)) {
            HitchDriverAuthResponse response = new HitchDriverAuthResponse();
            response.setFail();
            EventBus.post(response);
        } else {
            String userToken = PassengerStorage.getInstance().getSessionId();
            if (TextUtils.isEmpty(userToken)) {
                HitchDriverAuthResponse response = new HitchDriverAuthResponse();
                response.setUnauthorized();
                EventBus.post(response);
            } else {
                // The final true is a fixed flag sent on every call.
                mServiceForGrabApiMigration.applyDriverAuth(userToken, os, vehicleMake, vehicleModel, vehicleRealPlate
                        ,referralCode, licensePhotoFront, licensePhotoBack, licensePhotoSelfFront, vehiclePhotoSide
                        ,true).enqueue(new Callback<HitchDriverAuthResponse>() {
                    @Override
                    public void onResponse(Call<HitchDriverAuthResponse> call, Response<HitchDriverAuthResponse> response) {
                        // The body is not used; the new object carries only the Retrofit response,
                        // and its isSuccess result decides whether storage is updated.
                        HitchDriverAuthResponse hitchDriverAuthResponse = new HitchDriverAuthResponse();
                        hitchDriverAuthResponse.setResponse(response);
                        if (hitchDriverAuthResponse.isSuccess()) {
                            HitchDriverProfileStorage hddm = HitchDriverProfileStorage.getInstance();
                            hddm.setLicenseAuthState(HitchDriverProfileStorage.HitchDriverAuthState.PENDING);
                            hddm.setVehicleAuthState(HitchDriverProfileStorage.HitchDriverAuthState.PENDING);
                            hddm.setTermsAuth("yes");
                        }
                        HitchEventBusUtils.postResponse(hitchDriverAuthResponse);
                    }

                    // A transport failure sets the stored terms flag to "no" before posting, while
                    // an unsuccessful HTTP reply in onResponse leaves storage as it was. This path
                    // posts without logging.
                    @Override
                    public void onFailure(Call<HitchDriverAuthResponse> call, Throwable t) {
                        HitchDriverAuthResponse response = new HitchDriverAuthResponse();
                        response.setFailure(t);
                        HitchDriverProfileStorage hddm = HitchDriverProfileStorage.getInstance();
                        hddm.setTermsAuth("no");
                        EventBus.post(response);
                    }
                });
            }
        }
    }

    /**
     * Changes the tag details of an existing booking. Only bookingCode is validated, before the
     * session id. The service receives orgGroupId right after bookingCode, ahead of tag, tagCode
     * and approver, which is not this method's own parameter order. The callback posts only the
     * HTTP outcome.
     */
    @Deprecated
    public void editBookingTag(final String bookingCode, final String tag, final String tagCode, final String approver, final int orgGroupId, boolean emailToConcur) {
        if(TextUtils.isEmpty(bookingCode)) {
            HitchEditBookingTagResponse response = new HitchEditBookingTagResponse();
            response.setFail();
            EventBus.post(response);
        } else {
            String userToken = PassengerStorage.getInstance().getSessionId();
            if (TextUtils.isEmpty(userToken)) {
                HitchEditBookingTagResponse response = new HitchEditBookingTagResponse();
                response.setUnauthorized();
                EventBus.post(response);
            } else {
                mServiceForGrabApiMigration.editBookingTag(userToken, bookingCode, orgGroupId, tag, tagCode, approver, emailToConcur).enqueue(new Callback<HitchEditBookingTagResponse>() {
                    @Override
                    public void onResponse(Call<HitchEditBookingTagResponse> call, Response<HitchEditBookingTagResponse> response) {
                        HitchEditBookingTagResponse hitchEditBookingTagResponse = new HitchEditBookingTagResponse();
                        hitchEditBookingTagResponse.setResponse(response);
                        HitchEventBusUtils.postResponse(hitchEditBookingTagResponse);
                    }

                    @Override
                    public void onFailure(Call<HitchEditBookingTagResponse> call, Throwable t) {
                        Logger.error(TAG, "editBookingTag.onFailure(), msg: " + t.getMessage());
                        HitchEditBookingTagResponse response = new HitchEditBookingTagResponse();
                        response.setFailure(t);
                        EventBus.post(response);
                    }
                });
            }
        }
    }

    /**
     * Checks a promotion code against a trip. promoCode and os must be non-empty and pickUpTime
     * positive; the coordinates, orgGroupId and paymentMethod are not checked. Every posted
     * response, whether fail, unauthorized, parsed reply or transport failure, has setPromoCode
     * applied, so a subscriber can tell which code each result belongs to.
     */
    @Deprecated
    public void verifyPromoCode(final String promoCode, final String os, final double startLatitude, final double startLongitude,
                                final double destinationLatitude, final double destinationLongitude,
                                final int orgGroupId, final String paymentMethod, final long pickUpTime) {
        if(TextUtils.isEmpty(promoCode) || TextUtils.isEmpty(os) || pickUpTime <= 0) {
            HitchVerifyPromoCodeResponse response = new HitchVerifyPromoCodeResponse();
            response.setFail();
            // On this path promoCode may itself be null or empty, and that value is what the
            // response carries.
            response.setPromoCode(promoCode);
            EventBus.post(response);
        } else {
            String userToken = PassengerStorage.getInstance().getSessionId();
            if (TextUtils.isEmpty(userToken)) {
                HitchVerifyPromoCodeResponse response = new HitchVerifyPromoCodeResponse();
                response.setUnauthorized();
                response.setPromoCode(promoCode);
                EventBus.post(response);
            } else {
                mServiceForGrabApiMigration.verifyPromoCode(userToken, promoCode, os, startLatitude, startLongitude
                        , destinationLatitude, destinationLongitude
                        , orgGroupId, paymentMethod, pickUpTime).enqueue(new Callback<HitchVerifyPromoCodeResponse>() {
                    @Override
                    public void onResponse(Call<HitchVerifyPromoCodeResponse> call, Response<HitchVerifyPromoCodeResponse> response) {
                        HitchVerifyPromoCodeResponse hitchVerifyPromoCodeResponse;
                        if (response.body() == null) {
                            hitchVerifyPromoCodeResponse = new HitchVerifyPromoCodeResponse();
                        } else {
                            hitchVerifyPromoCodeResponse = response.body();
                        }

                        hitchVerifyPromoCodeResponse.setResponse(response);
                        hitchVerifyPromoCodeResponse.setPromoCode(promoCode);
                        // Unlike most callbacks here, the result is posted with EventBus.post
                        // directly rather than through HitchEventBusUtils.postResponse, for
                        // successful and error statuses alike.
                        EventBus.post(hitchVerifyPromoCodeResponse);
                    }

                    @Override
                    public void onFailure(Call<HitchVerifyPromoCodeResponse> call, Throwable t) {
                        Logger.error(TAG, "verifyPromoCode.onFailure(), msg: " + t.getMessage());
                        HitchVerifyPromoCodeResponse response = new HitchVerifyPromoCodeResponse();
                        response.setPromoCode(promoCode);
                        response.setFailure(t);
                        EventBus.post(response);
                    }
                });
            }
        }
    }

    /**
     * Checks the user's driver status and caches part of it. Empty responses come from
     * HitchCheckDriverResponse.nullObject() rather than a constructor on the unauthorized,
     * empty-body and failure paths. requestId is attached on every path.
     */
    public void checkHitchDriver(final long requestId) {
        String userToken = PassengerStorage.getInstance().getSessionId();
        if (TextUtils.isEmpty(userToken)) {
            HitchCheckDriverResponse hitchCheckDriverResponse = HitchCheckDriverResponse.nullObject();
            hitchCheckDriverResponse.setUnauthorized();
            hitchCheckDriverResponse.setRequestId(requestId);
            EventBus.post(hitchCheckDriverResponse);
        } else {
            mServiceForGrabApiMigration.checkHitchDriver(userToken).enqueue(new Callback<HitchCheckDriverResponse>() {
                @Override
                public void onResponse(final Call<HitchCheckDriverResponse> call, final Response<HitchCheckDriverResponse> response) {
                    HitchCheckDriverResponse hitchCheckDriverResponse;
                    if (response.body() == null) {
                        hitchCheckDriverResponse = HitchCheckDriverResponse.nullObject();
                    } else {
                        hitchCheckDriverResponse = response.body();
                    }
                    hitchCheckDriverResponse.setResponse(response);

                    // Only a successful reply touches storage, and showSwitch is overwritten each
                    // time.
                    if (hitchCheckDriverResponse.isSuccess()) {
                        HitchUserStorage.getInstance().setShowSwitch(hitchCheckDriverResponse.getShowSwitch());
                        // The registered flag is only ever raised here: a false getIsRegistered
                        // leaves any earlier true value in HitchUserStorage.
                        if (hitchCheckDriverResponse.getIsRegistered()) {
                            HitchUserStorage.getInstance().setRegistered(true);
                        }
                        // The whole response is stored as JSON text through toJsonString,
                        // replacing the previous auth info; unsuccessful replies never overwrite
                        // it.
                        HitchUserStorage.getInstance().setAuthInfo(hitchCheckDriverResponse.toJsonString());
                    }

                    // requestId is set after the storage writes and just before posting, on both
                    // the successful and unsuccessful branches.
                    hitchCheckDriverResponse.setRequestId(requestId);
                    HitchEventBusUtils.postResponse(hitchCheckDriverResponse);
                }

                @Override
                public void onFailure(Call<HitchCheckDriverResponse> call, Throwable t) {
                    // A transport failure leaves every stored driver and user flag unchanged and
                    // posts a failure carrying the Throwable.
                    Logger.error(TAG, "checkHitchDriver.onFailure(), msg: " + t.getMessage());
                    HitchCheckDriverResponse response = HitchCheckDriverResponse.nullObject();
                    response.setFailure(t);
                    response.setRequestId(requestId);
                    EventBus.post(response);
                }
            });
        }
    }
}
