/*
 * Wraps the passenger REST service in a lazily created singleton. It builds a Retrofit client with
 * a Gson converter and an RxJava 2 call adapter, then exposes booking, driver, tag, referral and
 * cancellation calls. Most methods first read the session id from PassengerStorage. When a
 * precondition is missing they post an unauthorized or failed response object on the EventBus;
 * otherwise they enqueue the call and post one response object from its callback. The booking
 * history, driver location and driver tracking callbacks merge server data with the booking kept
 * through the injected IBookingDao before posting. Other methods return RxJava Functions or
 * Singles for callers to compose, and ADDITIONAL_QUERY holds device and app values that setters
 * fill and later requests read.
 */
package com.solrazo.passenger.rest;

import android.text.TextUtils;
import android.util.SparseArray;

import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.BookingStateEnum;
import com.solrazo.passenger.model.Driver;
import com.solrazo.passenger.model.TaxiType;
import com.solrazo.passenger.rest.model.ETAResponse;
import com.solrazo.passenger.rest.model.EditBookingTagResponse;
import com.solrazo.passenger.rest.model.GetBookingDetailsResponse;
import com.solrazo.passenger.rest.model.GetBookingHistoryResponse;
import com.solrazo.passenger.rest.model.LocateDriverResponse;
import com.solrazo.passenger.rest.model.ManageTagResponse;
import com.solrazo.passenger.rest.model.RateDriverRequest;
import com.solrazo.passenger.rest.model.RateDriverResponse;
import com.solrazo.passenger.rest.model.ReferralCodeResponse;
import com.solrazo.passenger.rest.model.TrackDriverResponse;
import com.solrazo.passenger.rest.model.VerifyReferralCodeResponse;
import com.solrazo.passenger.rest.model.cancelbooking.CancellationTierResponse;
import com.solrazo.passenger.rest.model.features.SessionTokenResponse;
import com.solrazo.passenger.rest.service.IPassengerAPI;
import com.solrazo.passenger.rest.v3.models.response.RideResponse;
import com.solrazo.passenger.rest.v3.models.response.RideStatusResponse;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.APITrackingPayload;
import com.solrazo.passenger.utils.BookingUtils;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.solrazo.passenger.utils.EventBus;
import com.solrazo.passenger.utils.GsonUtils;
import com.solrazo.passenger.utils.ImageUrlsHelper;
import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.optional.Optional;
import com.solrazo.units.services.ServicesUtils;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The constructor is private and getInstance is the only creator, so every caller shares the same
 * service proxy, DAO and ADDITIONAL_QUERY map.
 */
public class PassengerAPI {

    /**
     * Not final because resetEndpointDebug may replace it with a proxy built from a fresh
     * Retrofit. mRetrofit itself is never replaced, so getErrorConverter keeps using the client
     * built in the constructor.
     */
    private IPassengerAPI mService;

    private final Retrofit mRetrofit;

    /**
     * Assigned only inside the synchronized getInstance.
     */
    private static PassengerAPI INSTANCE = null;

    public static final String TAG = PassengerAPI.class.getSimpleName();
    private static final String CACHE_APP_FEATURE = "AppFeatureAPI";

    // additional query params
    public Map<String, String> ADDITIONAL_QUERY = new Hashtable<String, String>();
    public final static String BUSINESS_TAG = "business_tag";
    public final static String USER_GROUP = "user_group";

    /**
     * Set by setupDependencyInjection and null until that runs, which is why the constructor
     * performs injection before anything else.
     */
    @Inject
    IBookingDao mBookingDAO;

    /**
     * Asks the application component to inject this object, which sets mBookingDAO; being
     * protected, it can be overridden by a subclass.
     */
    protected void setupDependencyInjection() {
        APassengerSDKApplication.getInstance().getComponent().injectPassengerAPI(this);
    }

    /**
     * Injection runs first so mBookingDAO exists before any callback can use it. The Retrofit
     * client is built with the session flag false, and the service proxy is created from it once.
     */
    private PassengerAPI () {
        setupDependencyInjection();
        mRetrofit = getRestAdapter(false);
        mService = mRetrofit.create(IPassengerAPI.class);
    }

    /**
     * Being synchronized makes the null check and the creation one atomic step, so two threads
     * calling at once cannot each build an instance with its own client.
     */
    public static synchronized PassengerAPI getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PassengerAPI();
        }

        return INSTANCE;
    }

    /**
     * Get rest adapter.
     *
     * @return the retrofit client for Rest.
     */
    private Retrofit getRestAdapter(boolean hasSession) {
        // Both adapter builders share the base URL, converter and call adapter; only the OkHttp
        // client differs. hasSession goes straight to the application's createHttpClient, and the
        // getAutoValueGson instance turns JSON bodies into the response types.
        return new Retrofit.Builder()
                .baseUrl(PassengerAPIConstant.API_URL_BASE)
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getAutoValueGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(APassengerSDKApplication.getInstance().createHttpClient(hasSession))
                .build();
    }

    /**
     * Same as getRestAdapter, except the OkHttp client comes from createCachedHttpClient with the
     * given directory name and false as its second argument.
     */
    private Retrofit getCachedRestAdapter(String cacheDirectoryName) {
        return new Retrofit.Builder()
                .baseUrl(PassengerAPIConstant.API_URL_BASE)
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.getAutoValueGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(APassengerSDKApplication.getInstance().createCachedHttpClient(cacheDirectoryName, false))
                .build();
    }

    /**
     * Does nothing unless logging is enabled. When it is, only mService is rebuilt, so later calls
     * use a new OkHttp client while getErrorConverter still uses the constructor's Retrofit.
     */
    public final void resetEndpointDebug() {
        if (APassengerSDKApplication.loggingEnabled) {
            mService = getRestAdapter(false).create(IPassengerAPI.class);
        }
    }

    /**
     * Retrieve error converter for a specific type.
     */
    @SuppressWarnings("unchecked")
    public <T> Converter<ResponseBody, T> getErrorConverter(Type type) {
        // With an empty annotation array, Retrofit picks the first converter factory that accepts
        // the type, here the Gson factory. Error bodies are therefore parsed with the same Gson
        // setup as success bodies.
        return mRetrofit.responseBodyConverter(type, new Annotation[0]);
    }

    /**
     * Tracking for every API call
     */
    public void setTrackingPayload(APITrackingPayload payload) {
        // A null payload leaves the map unchanged. Each key is stored only for a non-empty value,
        // which also keeps null out of the Hashtable, whose put throws NullPointerException on
        // null. An earlier value for a key stays when the new one is empty.
        if (payload != null) {
            if (!TextUtils.isEmpty(payload.getManufacturer())) {
                ADDITIONAL_QUERY.put("deviceManufacturer", payload.getManufacturer());
            }
            if (!TextUtils.isEmpty(payload.getModel())) {
                ADDITIONAL_QUERY.put("deviceModel", payload.getModel());
            }
            if (!TextUtils.isEmpty(payload.getPlatform())) {
                ADDITIONAL_QUERY.put("source", payload.getPlatform());
            }
            if (!TextUtils.isEmpty(payload.getImei())) {
                ADDITIONAL_QUERY.put("adrIMEI", payload.getImei());
            }
            // The UUID is checked for null before toString is called on it, and its string form is
            // stored under adrUDID.
            if (payload.getUuid() != null && !TextUtils.isEmpty(payload.getUuid().toString())) {
                ADDITIONAL_QUERY.put("adrUDID", payload.getUuid().toString());
            }
            if (!TextUtils.isEmpty(payload.getAndroidId())) {
                ADDITIONAL_QUERY.put("adrID", payload.getAndroidId());
            }
            if (!TextUtils.isEmpty(payload.getSerialNumber())) {
                ADDITIONAL_QUERY.put("adrSERIAL", payload.getSerialNumber());
            }
        }
    }

    /**
     * Empty or null versions are ignored and any previous value is kept; rateDriver later copies
     * the stored value into its request body.
     */
    public void setApplicationVersion(String versionCode) {
        if (!TextUtils.isEmpty(versionCode)) {
            ADDITIONAL_QUERY.put("applicationVersion", versionCode);
        }
    }

    /**
     * Same rule as setApplicationVersion: only a non-empty token replaces the stored one, and
     * rateDriver reads it back under the deviceToken key.
     */
    public void setDeviceToken(String deviceToken) {
        if (!TextUtils.isEmpty(deviceToken)) {
            ADDITIONAL_QUERY.put("deviceToken", deviceToken);
        }
    }

    /**
     * Fetch the updated Session Token call.
     */
    public Call<SessionTokenResponse> getSessionTokenCall() {
        // Returns an unexecuted Call, so the caller chooses whether to execute or enqueue it. The
        // session id is read when this method runs, not when the call executes.
        return mService.updateSessionId(PassengerStorage.getInstance().getSessionId());
    }

    /**
     * Changes only the locally stored state to CANCELLED_PASSENGER; no request is sent.
     */
    public void markBookingCancelled(String bookingId) {
        mBookingDAO.updateBookingState(bookingId, BookingStateEnum.CANCELLED_PASSENGER);
    }

    /**
     * Update a booking object's state based on the server's booking response */
    public Function<RideResponse, RideResponse> updateLocalBookingObj(Booking booking,
                                                                     SparseArray<TaxiType> availableTaxiTypes) {
        // Keeps the booking's current state and passes null for updateILIFId, so the preference
        // write at the end of the four-argument updater is skipped.
        return updateLocalBookingObj(booking, booking.getState(), null, availableTaxiTypes);
    }

    /**
     * Update a booking object's state and pickupTime based on the server's booking response */
    public Function<RideResponse, RideResponse> updateLocalBookingObj(Booking booking,
                                                                     BookingStateEnum bookingState,
                                                                     Boolean updateILIFId,
                                                                     SparseArray<TaxiType> availableTaxiTypes) {
        // The returned Function changes the given booking as a side effect and passes the response
        // through unchanged, so it can sit in an RxJava map step. Allocation, taxi type and quotes
        // are applied before the final updater saves, so they are part of what reaches the DAO.
        return new Function<RideResponse,RideResponse>() {
            @Override
            public RideResponse apply(RideResponse resp) {

                RideResponse.Allocation alloc = resp.allocation();

                // A response without an allocation leaves the booking's priority untouched.
                if (alloc != null) {
                    booking.setPriorityAllocation(alloc.priority());
                }

                // With a lookup table, the parsed service id selects a full TaxiType, and a
                // missing entry leaves the booking as it was. For example, a parsed id of 12 with
                // no key 12 in the array changes nothing. Without the table, only the id from
                // ServicesUtils.getServiceId is stored.
                if (availableTaxiTypes != null) {
                    TaxiType taxiType = availableTaxiTypes.get(ServicesUtils.parseRideServiceId(resp));
                    if (taxiType != null) booking.setTaxiType(taxiType);
                } else {
                    booking.setTaxiTypeId(ServicesUtils.getServiceId(resp));
                }

                // apply quotes
                BookingUtils.applyQuotes(booking, resp.quotes());

                // resp.code() is passed as the booking id, so the saved booking takes the id
                // returned for this ride.
                updateLocalBookingObj(resp.code(), booking, bookingState, updateILIFId);

                return resp;
            }
        };
    }

    /**
     * Update a booking object's state and pickupTime based on the server's booking response */
    public Function<RideStatusResponse, RideStatusResponse> updateLocalBookingObj(Booking booking,
                                                                     Boolean updateILIFId) {
        // The state comes from BookingUtils.toBookingState on the status response, and the booking
        // id is the one the booking already holds. The response is passed through unchanged.
        return new Function<RideStatusResponse,RideStatusResponse>() {
            @Override
            public RideStatusResponse apply(RideStatusResponse resp) {
                updateLocalBookingObj(booking.getBookingId(), booking, BookingUtils.toBookingState(resp), updateILIFId);

                return resp;
            }
        };
    }

    /**
     * Update a booking object's state and pickupTime based on the server's booking response
     */
    public void updateLocalBookingObj(String bookingId, Booking booking, BookingStateEnum bookingState, Boolean updateILIFId) {
        // The in-memory pickup time is remembered, then overwritten with the scheduled date or the
        // current time for saving, and put back after the save. The saved record therefore holds
        // the computed time while the caller's object keeps its earlier value.
        Long origPickupTime = booking.getPickUpTime();
        // With no date time set, the current time is used. A booking whose date time is 18:00 is
        // saved and tracked with 18:00 in milliseconds rather than with now.
        long pickupTime =
                (booking.getDateTime() == null) ? DateTimeUtils.now().getTimeInMillis() : booking.getDateTime().getTimeInMillis();
        booking.setPickUpTime(pickupTime);
        // A null state leaves the existing state in place.
        if (bookingState != null) {
            booking.setState(bookingState);
        }
        booking.setBookingId(bookingId);
        // Saving is skipped for an empty id, but the id is still set on the object and analytics
        // still gets the event below. blockingGet makes the save finish before the original pickup
        // time is restored.
        if (!TextUtils.isEmpty(bookingId)) {
            mBookingDAO.saveBooking(booking).blockingGet();
        }

        booking.setPickUpTime(origPickupTime);

        // send booking to analytics
        String pickUp = (booking.getPickUp() == null) ? "" : booking.getPickUp().getAddress();
        String dropOff = (booking.getDropOff() == null) ? "" : booking.getDropOff().getAddress();
        // Missing pickup or drop-off locations are sent as empty strings. The tracked pickup time
        // is the computed one, not the restored original.
        AnalyticsManager.getInstance().trackBooking(bookingId, pickUp,
                dropOff, pickupTime, booking.getTipsValue());
        // Only an explicit true stores the booking id in the preference. Both null and false skip
        // it, and the null check avoids unboxing a null Boolean.
        if (updateILIFId != null && updateILIFId) {
            PreferenceUtils.setILikeItFast(APassengerSDKApplication.getAppContext(), booking.getBookingId());
        }
    }

    /**
     * A null booking or a missing session each post a failure-type event at once with no network
     * call, so every path ends with one EditBookingTagResponse posted.
     */
    public void editBookingTag(Booking booking) {

        if (booking == null) {
            EditBookingTagResponse mManageTagResponse = new EditBookingTagResponse();
            mManageTagResponse.setFail();
            EventBus.post(mManageTagResponse);
            return;
        }

        String sessionId = PassengerStorage.getInstance().getSessionId();
        if (TextUtils.isEmpty(sessionId)) {
            EditBookingTagResponse mManageTagResponse = new EditBookingTagResponse();
            mManageTagResponse.setUnauthorized();
            EventBus.post(mManageTagResponse);
        } else {
            // Every tag field sent comes from the booking object itself, so the caller must set
            // the new values on the booking before calling.
            mService.editBookingTag(sessionId,
                    booking.getBookingId(), booking.getUserGroupId(),
                    booking.getExpenseTag(),
                    booking.getExpenseCode(),
                    booking.getExpenseDescription(),
                    booking.isSendReceiptToConcur()).enqueue(new Callback<EditBookingTagResponse>() {

                @Override
                public void onResponse(Call<EditBookingTagResponse> call, Response<EditBookingTagResponse> response) {
                    // The server body is not read. A fresh response object records the HTTP
                    // outcome through setResponse, and isSuccess reflects that outcome.
                    EditBookingTagResponse mEditBookingTagResponse = new EditBookingTagResponse();
                    mEditBookingTagResponse.setResponse(response);
                    // On success the event is filled from the booking rather than from the server.
                    // The booking, which already carries the sent values, is saved locally before
                    // the event is posted.
                    if (mEditBookingTagResponse.isSuccess()) {
                        // Update the original member attributes with the request data
                        mEditBookingTagResponse.setExpenseTag(booking.getExpenseTag());
                        mEditBookingTagResponse.setExpenseCode(booking.getExpenseCode());
                        mEditBookingTagResponse.setExpenseDescription(booking.getExpenseDescription());
                        mEditBookingTagResponse.setUserGroupId(booking.getUserGroupId());
                        mEditBookingTagResponse.setConcur(booking.isSendReceiptToConcur());
                        mBookingDAO.saveBooking(booking).blockingGet();
                    }
                    EventBus.post(mEditBookingTagResponse);
                }

                @Override
                public void onFailure(Call<EditBookingTagResponse> call, Throwable t) {
                    // Transport errors such as a lost connection arrive here; HTTP error codes go
                    // to onResponse instead.
                    Logger.error(TAG, "editBookingTag.onFailure(), msg: " + t.getMessage());
                    EditBookingTagResponse mEditBookingTagResponse = new EditBookingTagResponse();
                    mEditBookingTagResponse.setFailure(t);
                    EventBus.post(mEditBookingTagResponse);
                }
            });
        }
    }
    /**
     * Unlike editBookingTag, no booking is involved; the session is the only precondition checked
     * before the request.
     */
    public void manageTag(int tagId, Boolean enableConcur, Boolean receiveReportWeekly,
                          Boolean receiveReportMonthly,
                          String workEmail) {
        String sessionId = PassengerStorage.getInstance().getSessionId();
        if (TextUtils.isEmpty(sessionId)) {
            ManageTagResponse mManageTagResponse = new ManageTagResponse();
            mManageTagResponse.setUnauthorized();
            EventBus.post(mManageTagResponse);
        } else {
            mService.manageTag(sessionId, tagId, enableConcur,
                    receiveReportWeekly, receiveReportMonthly, workEmail)
                    .enqueue(new Callback<ManageTagResponse>() {
                @Override
                public void onResponse(Call<ManageTagResponse> call, Response<ManageTagResponse> response) {
                    // The parsed body is reused when present so its server fields survive. An
                    // empty body still yields a new object, so the setters below never run on
                    // null.
                    ManageTagResponse mManageTagResponse = null;
                    if (response.body() == null) {
                        mManageTagResponse = new ManageTagResponse();
                    } else {
                        mManageTagResponse = response.body();
                    }
                    mManageTagResponse.setResponse(response);
                    // The request values are echoed onto the event whether or not the call
                    // succeeded, so subscribers see what was asked.
                    mManageTagResponse.setConcurEnabled(enableConcur);
                    mManageTagResponse.setReceiveReportWeekly(receiveReportWeekly);
                    mManageTagResponse.setReceiveReportMonthly(receiveReportMonthly);
                    mManageTagResponse.setWorkEmail(workEmail);
                    EventBus.post(mManageTagResponse);
                }

                @Override
                public void onFailure(Call<ManageTagResponse> call, Throwable t) {
                    ManageTagResponse mManageTagResponse = new ManageTagResponse();
                    mManageTagResponse.setFailure(t);
                    EventBus.post(mManageTagResponse);
                }
            });
        }
    }

    /**
     * Checks run in order, session first and then booking id, so an empty session reports
     * unauthorized even when the id is also empty.
     */
    public void getBookingDetails(String bookingId) {
        String sessionId = PassengerStorage.getInstance().getSessionId();
        if (TextUtils.isEmpty(sessionId)) {
            GetBookingDetailsResponse mGetBookingDetailsResponse = new GetBookingDetailsResponse();
            mGetBookingDetailsResponse.setUnauthorized();
            EventBus.post(mGetBookingDetailsResponse);
        } else if (TextUtils.isEmpty(bookingId)) {
            GetBookingDetailsResponse mGetBookingDetailsResponse = new GetBookingDetailsResponse();
            mGetBookingDetailsResponse.setFail();
            EventBus.post(mGetBookingDetailsResponse);
        } else {
            // ADDITIONAL_QUERY is passed as the query map, so the device and app values set
            // earlier travel with this request.
            mService.getBookingDetails(sessionId, bookingId, ADDITIONAL_QUERY).enqueue(new Callback<Booking>() {
                @Override
                public void onResponse(Call<Booking> call, Response<Booking> response) {
                    Booking b = response.body();
                    GetBookingDetailsResponse mGetBookingDetailsResponse =
                            new GetBookingDetailsResponse();
                    mGetBookingDetailsResponse.setResponse(response);
                    // The booking is attached only for a successful status with a parsed body;
                    // otherwise subscribers get the status without a booking.
                    if (mGetBookingDetailsResponse.isSuccess() && b != null) {
                        mGetBookingDetailsResponse.setBooking(b);
                    }
                    EventBus.post(mGetBookingDetailsResponse);
                }

                @Override
                public void onFailure(Call<Booking> call, Throwable t) {
                    Logger.error(TAG, "getBookingDetails.onFailure(), msg: " + t.getMessage());
                    GetBookingDetailsResponse mGetBookingDetailsResponse =
                            new GetBookingDetailsResponse();
                    mGetBookingDetailsResponse.setFailure(t);
                    EventBus.post(mGetBookingDetailsResponse);
                }
            });
        }
    }

    /**
     * Get the booking history.
     *
     * @param since Timestamp to get history since
     * @param limit Number of results to return
     */
    public void getBookingHistory(final Long since, final Integer limit) {
        // The session check is the only precondition; since and limit are forwarded unchanged. On
        // success the callback blocks on database reads and writes for each booking before it
        // posts.
        String sessionId = PassengerStorage.getInstance().getSessionId();
        if (TextUtils.isEmpty(sessionId)) {
            GetBookingHistoryResponse mGetBookingHistoryResponse = new GetBookingHistoryResponse();
            mGetBookingHistoryResponse.setUnauthorized();
            EventBus.post(mGetBookingHistoryResponse);
        } else {
            mService.getBookingHistory(sessionId, since, limit, ADDITIONAL_QUERY).enqueue(new Callback<List<Booking>>() {
                @Override
                public void onResponse(Call<List<Booking>> call, Response<List<Booking>> response) {
                    List<Booking> bookingList = response.body();
                    GetBookingHistoryResponse mGetBookingHistoryResponse = new GetBookingHistoryResponse();
                    mGetBookingHistoryResponse.setResponse(response);
                    if (mGetBookingHistoryResponse.isSuccess() && bookingList != null) {
                        // The cutoff is six hours before now: 6 × 60 × 60 × 1000 = 21,600,000 ms.
                        // A pickup 7 hours ago falls below it; one 5 hours ago does not.
                        long late6Hrs = System.currentTimeMillis() - (6 * 60 * 60 * 1000);
                        List<Booking> bList = new ArrayList<>();
                        for (Booking booking : bookingList) {
                            // Each server booking is looked up in the local store with a blocking
                            // read, so a list of n bookings makes n sequential reads.
                            Optional<Booking> cachedOptional =
                                    mBookingDAO.getBookingById(booking.getBookingId()).blockingGet();
                            Booking cachedBooking = cachedOptional.isPresent() ? cachedOptional.get() : null;

                            // re-decorate new booking with booking state from database
                            BookingStateEnum bookingState = (cachedBooking == null) ? BookingStateEnum.UNKNOWN : cachedBooking.getState();

                            // get date of booking
                            long date = booking.getPickUpTime();

                            // auto update state of booking - only if booking is not cancelled as booking does not move to COMPLETED_CUSTOMER state
                            if (!booking.isCancelled() && (bookingState == BookingStateEnum.COMPLETED_CUSTOMER || date < late6Hrs)) {
                                // Cancelled bookings are never promoted. Any other booking becomes
                                // COMPLETED_CUSTOMER if its local copy already had that state or
                                // its pickup is older than the cutoff. A booking with no local
                                // copy counts as UNKNOWN, so only its age can promote it.
                                booking.setState(BookingStateEnum.COMPLETED_CUSTOMER);
                            }

                            // A booking with no local copy only has its delivery data turned into
                            // JSON. A known booking also keeps local values for fields the server
                            // left empty.
                            if (cachedBooking == null) {
                                // add only non-duplicated booking to database
                                if (booking.getDeliveryDataGrabFood() != null) {
                                    // Serialized with the plain Gson instance; the branch for
                                    // known bookings uses a different GsonUtils singleton.
                                    String deliveryDataJson = GsonUtils.getPlainGson().toJson(booking
                                            .getDeliveryDataGrabFood());
                                    booking.setDeliveryData(deliveryDataJson);
                                }
                                bList.add(booking);
                            } else {
                                // update duplicated booking
                                if (TextUtils.isEmpty(booking.getPaymentTypeId())) {
                                    // Each check below keeps the server value when present and
                                    // falls back to the local one otherwise. For example, an empty
                                    // server promo code with a stored one keeps the stored code.
                                    booking.setPaymentTypeID(cachedBooking.getPaymentTypeId());
                                }
                                if (booking.getDriverCashlessPaymentMethod() == null) {
                                    booking.setDriverCashlessPaymentMethod(cachedBooking.getDriverCashlessPaymentMethod());
                                }
                                if (TextUtils.isEmpty(booking.getPaymentType())) {
                                    booking.setPaymentType(cachedBooking.getPaymentType());
                                }
                                if (TextUtils.isEmpty(booking.getPromoCode())) {
                                    booking.setPromoCode(cachedBooking.getPromoCode());
                                }
                                if (TextUtils.isEmpty(booking.getRemarks())) {
                                    booking.setRemarks(cachedBooking.getRemarks());
                                }
                                // A tip of 0 counts as missing, so a stored non-zero tip is kept
                                // and a server tip of 0 never overwrites it.
                                if (booking.getTipsValue() == 0) {
                                    booking.setTipsValue(cachedBooking.getTipsValue());
                                }
                                if (TextUtils.isEmpty(booking.getDriverVehicleModel())) {
                                    booking.setDriverVehicleModel(cachedBooking.getDriverVehicleModel());
                                }
                                if (TextUtils.isEmpty(booking.getDriverVehicleCaseNumber())) {
                                    booking.setDriverVehicleCaseNumber(cachedBooking.getDriverVehicleCaseNumber());
                                }
                                if (TextUtils.isEmpty(booking.getDriverVirtualPhoneNumber())) {
                                    booking.setDriverVirtualPhoneNumber(cachedBooking.getDriverVirtualPhoneNumber());
                                }
                                if (booking.getRewardID() == null) {
                                    booking.setRewardID(cachedBooking.getRewardID());
                                }
                                if (booking.getFareDiscountedLowerBound() == null) {
                                    booking.setFareDiscountedLowerBound(cachedBooking.getFareDiscountedLowerBound());
                                }
                                if (booking.getFareDiscountedUpperBound() == null) {
                                    booking.setFareDiscountedUpperBound(cachedBooking.getFareDiscountedUpperBound());
                                }
                                if (booking.getDeliveryDataGrabFood() != null) {
                                    String deliveryDataJson = com.solrazo.geopip4j.utils.GsonUtils.getInstance()
                                            .toJson(booking.getDeliveryDataGrabFood());
                                    booking.setDeliveryData(deliveryDataJson);
                                }
                                // Favorite always comes from the local copy, overwriting whatever
                                // the server booking carried.
                                booking.setFavorite(cachedBooking.isFavorite());
                                bList.add(booking);
                            }
                        }

                        // save booking list into database
                        mBookingDAO.insertBookings(bList);

                        // Reached only for a successful call with a body, after the merged list,
                        // new and known bookings alike, has been passed to insertBookings.
                        PassengerStorage.getInstance().setLastHistoryUpdateTime(System.currentTimeMillis());

                        // Subscribers receive the merged list, not the raw server list.
                        mGetBookingHistoryResponse.setBookingList(bList);
                    }
                    EventBus.post(mGetBookingHistoryResponse);
                }

                @Override
                public void onFailure(Call<List<Booking>> call, Throwable t) {
                    Logger.error(TAG, "getBookingHistory.onFailure(), msg: " + t.getMessage());
                    GetBookingHistoryResponse mGetBookingHistoryResponse = new GetBookingHistoryResponse();
                    mGetBookingHistoryResponse.setFailure(t);
                    EventBus.post(mGetBookingHistoryResponse);

                }
            });
        }
    }

    /**
     * An empty session or booking id is reported before any request. Otherwise the response is
     * merged into the stored booking, which must already exist.
     */
    public void locateDriver(final String bookingId) {
        String sessionId = PassengerStorage.getInstance().getSessionId();
        if (TextUtils.isEmpty(sessionId)) {
            LocateDriverResponse mLocateDriverResponse = new LocateDriverResponse();
            mLocateDriverResponse.setUnauthorized();
            EventBus.post(mLocateDriverResponse);
        } else if (TextUtils.isEmpty(bookingId)) {
            LocateDriverResponse mLocateDriverResponse = new LocateDriverResponse();
            mLocateDriverResponse.setFail();
            EventBus.post(mLocateDriverResponse);
        } else {
            mService.locateDriver(sessionId, bookingId).enqueue(new Callback<LocateDriverResponse>() {
                @Override
                public void onResponse(Call<LocateDriverResponse> call, Response<LocateDriverResponse> response) {
                    LocateDriverResponse mLocateDriverResponse = null;
                    if (response.body() == null) {
                        mLocateDriverResponse = new LocateDriverResponse();
                    } else {
                        mLocateDriverResponse = response.body();
                    }
                    mLocateDriverResponse.setResponse(response);
                    // Only a successful response touches local data; a failed status still posts
                    // the event with whatever the body held.
                    if (mLocateDriverResponse.isSuccess()) {
                        Optional<Booking> bookingOptional = mBookingDAO.getBookingById(bookingId)
                                .blockingGet();
                        // With no stored booking there is nothing to update. The event is marked
                        // failed and posted here, and the method returns without sorting the
                        // driver list.
                        if (!bookingOptional.isPresent()) {
                            mLocateDriverResponse.setFail();
                            EventBus.post(mLocateDriverResponse);
                            return;
                        }
                        Booking bookingObject = bookingOptional.get();

                        // Update booking data with the latest dispatching information
                        // (e.g. lower fare, upper fare, and driver details)
                        bookingObject.setState(mLocateDriverResponse.getState());
                        // State and taxi type are always taken from the response.
                        bookingObject.setTaxiTypeId(mLocateDriverResponse.getTaxiTypeId());
                        // Fares change only when both bounds are positive. A response with lower 0
                        // and upper 25 leaves both stored fares alone.
                        if (mLocateDriverResponse.getFareLowerBound() > 0 &&
                                mLocateDriverResponse.getFareUpperBound() > 0) {
                            bookingObject.setLowerFare(mLocateDriverResponse.getFareLowerBound());
                            bookingObject.setUpperFare(mLocateDriverResponse.getFareUpperBound());
                        }
                        // The server time only fills in a missing pickup time, meaning 0; an
                        // existing one is never overwritten.
                        if (mLocateDriverResponse.getPickUpTime() > 0 &&
                                bookingObject.getPickUpTime() == 0) {
                            // Set pick-up time only if the booking has none yet
                            bookingObject.setPickUpTime(mLocateDriverResponse.getPickUpTime());
                        }
                        // Null and zero distances are ignored, and the stored distance is kept.
                        if (mLocateDriverResponse.getDistance() != null && mLocateDriverResponse.getDistance().intValue() != 0) {
                            bookingObject.setDistance(mLocateDriverResponse.getDistance());
                        }

                        // Set driver details from the first driver with one of the states below
                        for (Driver driver : mLocateDriverResponse.getDrivers()) {
                            // Drivers with a null state are skipped, since switching on a null
                            // enum throws NullPointerException. The inner break leaves only the
                            // switch and the outer break then ends the loop, so only the first
                            // driver with a listed state is taken. Default continues and skips
                            // that outer break.
                            if (driver.getState() == null) {
                                continue;
                            }
                            switch (driver.getState()) {
                                case COMPLETED:
                                case PICKING_UP:
                                case DROPPING_OFF:
                                case ADVANCE_AWARDED:
                                case ADVANCEAWARDED:
                                case AWARDED:
                                case READY:
                                case READY_ADVANCE:
                                case DRIVER_ABORT:
                                case PASSENGER_NO_SHOW:
                                    // This driver is taken as the winner
                                    fillBookingWithDriverInfo(bookingObject, driver);
                                    // setWinner stores this driver on the event, so subscribers
                                    // get it without searching the list.
                                    mLocateDriverResponse.setWinner(driver);
                                    break;
                                default:
                                    continue;
                            }
                            break;
                        }

                        // Sort the driver list before posting
                        Collections.sort(mLocateDriverResponse.getDrivers(),
                                new Driver.DriverComparable());

                        // The winner is chosen before sorting, so it is picked in server order.
                        // Collections.sort reorders the list in place, and the booking is saved
                        // before the sorted event is posted.
                        mBookingDAO.saveBooking(bookingObject).blockingGet();
                    }
                    EventBus.post(mLocateDriverResponse);
                }

                @Override
                public void onFailure(Call<LocateDriverResponse> call, Throwable t) {
                    Logger.error(TAG, "locateDriver.onFailure(), msg: " + t.getMessage());
                    LocateDriverResponse mLocateDriverResponse = new LocateDriverResponse();
                    mLocateDriverResponse.setFailure(t);
                    EventBus.post(mLocateDriverResponse);
                }
            });
        }
    }

    /**
     * The returned Function fills the booking with the driver's details, saves it with a blocking
     * write, and passes the driver through unchanged to the next stream step.
     */
    public Function<Driver,Driver> saveBookingWithDriverInfo(final Booking booking) {
        return new Function<Driver, Driver>() {
            @Override
            public Driver apply(Driver driver) {
                fillBookingWithDriverInfo(booking, driver);
                mBookingDAO.saveBooking(booking).blockingGet();

                return driver;
            }
        };
    }

    /**
     * A null booking or driver makes this a no-op. The image URL is derived from both the driver
     * and the booking's id.
     */
    private static void fillBookingWithDriverInfo(Booking bookingObject, Driver driver) {
        if (bookingObject == null || driver == null) {
            return;
        }
        bookingObject.setDriverId(driver.getId());
        bookingObject.setDriverName(driver.getName());
        bookingObject.setDriverPhoneNum(driver.getPersonalPhoneNumber());
        bookingObject.setDriverFleetName(driver.getFleetName());
        bookingObject.setDriverVirtualPhoneNumber(driver.getVirtualPhoneNumber());
        bookingObject.setDriverPlateNum(driver.getVehiclePlateNumber());
        bookingObject.setDriverVehicleModel(driver.getVehicleModel());
        bookingObject.setDriverVehicleCaseNumber(driver.getVehicleCaseNumber());
        bookingObject.setDriverCashlessPaymentMethod(driver.getCashlessPaymentMethod());
        bookingObject.setDriverImageUrl(ImageUrlsHelper.getDriverImageUrl(driver, bookingObject.getBookingId()));
    }

    /**
     * Here the device values travel in the request body instead of the query map, so they are
     * copied from ADDITIONAL_QUERY just before sending.
     */
    public void rateDriver(RateDriverRequest rateDriverRequest) {
        String sessionId = PassengerStorage.getInstance().getSessionId();
        if (TextUtils.isEmpty(sessionId)) {
            RateDriverResponse mRateDriverResponse = new RateDriverResponse();
            mRateDriverResponse.setUnauthorized();
            EventBus.post(mRateDriverResponse);
        } else if (rateDriverRequest == null || TextUtils.isEmpty(rateDriverRequest.getBookingId())) {
            RateDriverResponse mRateDriverResponse = new RateDriverResponse();
            mRateDriverResponse.setFail();
            EventBus.post(mRateDriverResponse);
        } else {

            //update rateDriverRequest with latest request parms
            rateDriverRequest.setDeviceManufacturer(ADDITIONAL_QUERY.get("deviceManufacturer"));
            // Hashtable.get returns null for any key the setters never stored, so those request
            // fields stay null.
            rateDriverRequest.setDeviceModel(ADDITIONAL_QUERY.get("deviceModel"));
            rateDriverRequest.setApplicationVersion(ADDITIONAL_QUERY.get("applicationVersion"));
            rateDriverRequest.setSource(ADDITIONAL_QUERY.get("source"));
            rateDriverRequest.setDeviceToken(ADDITIONAL_QUERY.get("deviceToken"));
            rateDriverRequest.setAdrIMEI(ADDITIONAL_QUERY.get("adrIMEI"));
            rateDriverRequest.setAdrMEID(ADDITIONAL_QUERY.get("adrMEID"));
            rateDriverRequest.setAdrUDID(ADDITIONAL_QUERY.get("adrUDID"));
            rateDriverRequest.setAdrID(ADDITIONAL_QUERY.get("adrID"));
            rateDriverRequest.setAdrSERIAL(ADDITIONAL_QUERY.get("adrSERIAL"));

            mService.rateDriver(sessionId, rateDriverRequest).enqueue(new Callback<RateDriverResponse>() {
                @Override
                public void onResponse(Call<RateDriverResponse> call, Response<RateDriverResponse> response) {
                    // The body is discarded; the event carries only the HTTP outcome from
                    // setResponse.
                    RateDriverResponse mRateDriverResponse = new RateDriverResponse();
                    mRateDriverResponse.setResponse(response);
                    EventBus.post(mRateDriverResponse);
                }

                @Override
                public void onFailure(Call<RateDriverResponse> call, Throwable t) {
                    Logger.error(TAG, "rateDriver.onFailure(), msg: " + t.getMessage());
                    RateDriverResponse mRateDriverResponse = new RateDriverResponse();
                    mRateDriverResponse.setFailure(t);
                    EventBus.post(mRateDriverResponse);
                }
            });
        }
    }

    /**
     * Follows the locateDriver pattern without local storage. The event is the parsed body, or an
     * empty object when there is none, with the HTTP outcome attached.
     */
    public void getEta(String bookingId) {
        String sessionId = PassengerStorage.getInstance().getSessionId();
        if (TextUtils.isEmpty(sessionId)) {
            ETAResponse mETAResponse = new ETAResponse();
            mETAResponse.setUnauthorized();
            EventBus.post(mETAResponse);
        } else if (TextUtils.isEmpty(bookingId)) {
            ETAResponse mETAResponse = new ETAResponse();
            mETAResponse.setFail();
            EventBus.post(mETAResponse);
        } else {
            mService.getEta(sessionId, bookingId).enqueue(new Callback<ETAResponse>() {
                @Override
                public void onResponse(Call<ETAResponse> call, Response<ETAResponse> response) {
                    ETAResponse mETAResponse = null;
                    if (response.body() == null) {
                        mETAResponse = new ETAResponse();
                    } else {
                        mETAResponse = response.body();
                    }
                    mETAResponse.setResponse(response);
                    EventBus.post(mETAResponse);
                }

                @Override
                public void onFailure(Call<ETAResponse> call, Throwable t) {
                    ETAResponse mETAResponse = new ETAResponse();
                    mETAResponse.setFailure(t);
                    EventBus.post(mETAResponse);
                }
            });
        }
    }

    /**
     * Builds a Driver from the tracking data. When a stored booking exists, it may update that
     * booking's driver details and state.
     */
    public void trackDriver(final String bookingId) {
        String sessionId = PassengerStorage.getInstance().getSessionId();
        if (TextUtils.isEmpty(sessionId)) {
            TrackDriverResponse mTrackDriverResponse = new TrackDriverResponse();
            mTrackDriverResponse.setUnauthorized();
            EventBus.post(mTrackDriverResponse);
        } else if (TextUtils.isEmpty(bookingId)) {
            TrackDriverResponse mTrackDriverResponse = new TrackDriverResponse();
            mTrackDriverResponse.setFail();
            EventBus.post(mTrackDriverResponse);
        } else {
            mService.trackDriver(sessionId, bookingId).enqueue(new Callback<TrackDriverResponse>() {
                @Override
                public void onResponse(Call<TrackDriverResponse> call, Response<TrackDriverResponse> response) {
                    TrackDriverResponse mTrackDriverResponse = null;
                    if (response.body() == null) {
                        mTrackDriverResponse = new TrackDriverResponse();
                    } else {
                        mTrackDriverResponse = response.body();
                    }
                    mTrackDriverResponse.setResponse(response);
                    // The body is checked again because the object above may be an empty
                    // placeholder, so a Driver is built only from a parsed body.
                    if (mTrackDriverResponse.isSuccess() && response.body() != null) {
                        Driver driver = Driver.createFrom(mTrackDriverResponse, bookingId);
                        mTrackDriverResponse.setDriver(driver);
                        Optional<Booking> bookingOptional = mBookingDAO.getBookingById(bookingId).blockingGet();
                        // Without a stored booking the event still carries the Driver, but nothing
                        // is saved.
                        if (!bookingOptional.isPresent()) {
                            EventBus.post(mTrackDriverResponse);
                            return;
                        }
                        Booking bookingObject = bookingOptional.get();
                        // Driver fields are copied only when the booking has no driver id yet, so
                        // tracking data never replaces a driver already on the booking.
                        if (TextUtils.isEmpty(bookingObject.getDriverId())) {
                            bookingObject.setDriverId(driver.getId());
                            bookingObject.setDriverName(driver.getName());
                            bookingObject.setDriverPhoneNum(driver.getPersonalPhoneNumber());
                            bookingObject.setDriverFleetName(driver.getFleetName());
                            bookingObject.setDriverVirtualPhoneNumber(driver.getVirtualPhoneNumber());
                            bookingObject.setDriverPlateNum(driver.getVehiclePlateNumber());
                            bookingObject.setDriverVehicleModel(driver.getVehicleModel());
                            bookingObject.setDriverVehicleCaseNumber(driver.getVehicleCaseNumber());
                            bookingObject.setDriverImageUrl(ImageUrlsHelper.getDriverImageUrl(driver, bookingId));
                        }

                        // A null state posts and returns before the switch, which would throw on a
                        // null enum. Driver fields copied above are then not saved.
                        if (driver.getState() == null) {
                            EventBus.post(mTrackDriverResponse);
                            return;
                        }
                        // COMPLETED maps to COMPLETED. PICKING_UP and the awarded states map to
                        // PICKING_UP. DROPPING_OFF maps to DROPPING_OFF. DRIVER_ABORT,
                        // PASSENGER_NO_SHOW and CANCELLED_ACK map to CANCELLED_PASSENGER. For
                        // example, an AWARDED driver saves the booking as PICKING_UP.
                        switch (driver.getState()) {
                            case COMPLETED:
                                bookingObject.setState(BookingStateEnum.COMPLETED);
                                break;
                            case PICKING_UP:
                            case ADVANCE_AWARDED:
                            case ADVANCEAWARDED:
                            case AWARDED:
                                bookingObject.setState(BookingStateEnum.PICKING_UP);
                                break;
                            case DROPPING_OFF:
                                bookingObject.setState(BookingStateEnum.DROPPING_OFF);
                                break;
                            case DRIVER_ABORT:
                            case PASSENGER_NO_SHOW:
                            case CANCELLED_ACK:
                                bookingObject.setState(BookingStateEnum.CANCELLED_PASSENGER);
                                break;
                            // Any other state posts and returns before the save, so neither a
                            // state change nor copied driver details reach the store.
                            default:
                                // Post without saving the booking
                                EventBus.post(mTrackDriverResponse);
                                return;
                        }

                        mBookingDAO.saveBooking(bookingObject).blockingGet();
                    }

                    EventBus.post(mTrackDriverResponse);
                }

                @Override
                public void onFailure(Call<TrackDriverResponse> call, Throwable t) {
                    Logger.error(TAG, "trackDriver.onFailure(), msg: " + t.getMessage());
                    TrackDriverResponse mTrackDriverResponse = new TrackDriverResponse();
                    mTrackDriverResponse.setFailure(t);
                    EventBus.post(mTrackDriverResponse);
                }
            });
        }
    }

    /**
     * No session is required, but all three values must be non-empty; otherwise a failed event is
     * posted with no request. The referral code is put on every event so a subscriber can tell
     * which code a result belongs to.
     */
    public void verifyReferralCode(String phoneNumber, String countryCode, final String referralCode) {
        if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(countryCode) &&
                !TextUtils.isEmpty(referralCode)) {
            mService.verifyReferralCode(phoneNumber, countryCode, referralCode, ADDITIONAL_QUERY).enqueue(new Callback<VerifyReferralCodeResponse>() {
                @Override
                public void onResponse(Call<VerifyReferralCodeResponse> call, Response<VerifyReferralCodeResponse> response) {
                    VerifyReferralCodeResponse mVerifyReferralCodeResponse = null;
                    if (response.body() == null) {
                        mVerifyReferralCodeResponse = new VerifyReferralCodeResponse();
                    } else {
                        mVerifyReferralCodeResponse = response.body();
                    }
                    mVerifyReferralCodeResponse.setReferralCode(referralCode);
                    mVerifyReferralCodeResponse.setResponse(response);
                    EventBus.post(mVerifyReferralCodeResponse);
                }

                @Override
                public void onFailure(Call<VerifyReferralCodeResponse> call, Throwable t) {
                    Logger.error(TAG, "verifyReferralCode.onFailure(), msg: " + t.getMessage());
                    VerifyReferralCodeResponse mVerifyReferralCodeResponse = new VerifyReferralCodeResponse();
                    mVerifyReferralCodeResponse.setReferralCode(referralCode);
                    mVerifyReferralCodeResponse.setFailure(t);
                    EventBus.post(mVerifyReferralCodeResponse);
                }
            });
        } else {
            VerifyReferralCodeResponse mVerifyReferralCodeResponse = new VerifyReferralCodeResponse();
            mVerifyReferralCodeResponse.setFail();
            mVerifyReferralCodeResponse.setReferralCode(referralCode);
            EventBus.post(mVerifyReferralCodeResponse);
        }
    }

    /**
     * Returns the service's Single with no session check, so an empty session id is sent as is.
     * RxJava runs the request only when the Single is subscribed.
     */
    public Single<ReferralCodeResponse> getReferralCode() {
        String sessionId = PassengerStorage.getInstance().getSessionId();
        return mService.getPromoReferralCode(sessionId);
    }

    /**
     * Get all cancellation tiers details that the user can cancel the booking for.
     */
    public void getCancellationTiers(double latitude, double longitude) {
        // Latitude and longitude are forwarded unchanged with the session id.
        String sessionId = PassengerStorage.getInstance().getSessionId();
        if (TextUtils.isEmpty(sessionId)) {
            CancellationTierResponse mCancellationTierResponse = new CancellationTierResponse();
            mCancellationTierResponse.setUnauthorized();
            EventBus.post(mCancellationTierResponse);
        } else {
            mService.getCancellationTiers(sessionId, latitude, longitude).enqueue(new Callback<List<CancellationTierResponse.CancellationTier>>() {
                @Override
                public void onResponse(Call<List<CancellationTierResponse.CancellationTier>> call,
                                       Response<List<CancellationTierResponse.CancellationTier>> response) {
                    List<CancellationTierResponse.CancellationTier> cancellationTierList = response.body();
                    CancellationTierResponse mCancellationTierResponse =
                            new CancellationTierResponse();
                    mCancellationTierResponse.setResponse(response);
                    // The tier list reaches the event only for a successful status. A success with
                    // no body stores a null list.
                    if (mCancellationTierResponse.isSuccess()) {
                        mCancellationTierResponse.setCancellationTierList(cancellationTierList);
                    }
                    EventBus.post(mCancellationTierResponse);
                }

                @Override
                public void onFailure(Call<List<CancellationTierResponse.CancellationTier>> call, Throwable t) {
                    CancellationTierResponse mCancellationTierResponse = new CancellationTierResponse();
                    mCancellationTierResponse.setFailure(t);
                    EventBus.post(mCancellationTierResponse);
                }
            });
        }
    }
}
