/*
 * Wraps the passenger booking REST calls in RxJava Singles and keeps the local booking table in
 * step with their results. Where a method needs input, it first rejects what it cannot send by
 * returning the response mapper's bad-request Single, without calling the server. Otherwise it
 * calls PassengerApi and, in most methods, swaps a missing response body for an empty response
 * object or empty list. Some methods then write to RxBookingDao or analytics in a doOnSuccess
 * step. createBooking passes successful results to recordBooking, which saves the booking, tracks
 * it and may set a preference flag. The two MCQ methods pass their lists to prefetchIcons to warm
 * the image cache.
 */
package com.zalnonia.passenger.repository;

import android.location.Location;
import android.text.TextUtils;

import com.solrazo.passenger.APassengerSDKApplication;
import com.solrazo.passenger.analytics.AnalyticsManager;
import com.solrazo.passenger.db.dao.booking.RxBookingDao;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.BookingStateEnum;
import com.solrazo.passenger.model.CancelBooking;
import com.solrazo.passenger.model.RateDriverMCQ;
import com.solrazo.passenger.rest.PassengerAPIConstant;
import com.solrazo.passenger.rest.model.CancelBookingResponse;
import com.solrazo.passenger.rest.model.CompleteBookingResponse;
import com.solrazo.passenger.rest.model.CreateBookingResponse;
import com.solrazo.passenger.rest.model.GetRateDriverMcqResponse;
import com.solrazo.passenger.rest.model.PendingBookingResponse;
import com.solrazo.passenger.rest.model.SendingPaxLocUpdateResponse;
import com.solrazo.passenger.rest.model.VerifyPromoCodeResponse;
import com.solrazo.passenger.rest.model.cancelbooking.CancelReasonEntity;
import com.solrazo.passenger.storage.PassengerStorage;
import com.solrazo.passenger.utils.DateTimeUtils;
import com.solrazo.passenger.utils.ImageDownloader;
import com.solrazo.passenger.utils.PreferenceUtils;
import com.solrazo.passenger.utils.StringUtils;
import com.zalnonia.passenger.rest.service.PassengerApi;
import com.zalnonia.passenger.utils.ClientInfo;
import com.zalnonia.passenger.utils.HttpResponseMapper;
import com.squareup.picasso.Picasso;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

public class PassengerRepositoryImpl implements PassengerRepository {
    private PassengerApi passengerApi;
    private HttpResponseMapper httpResponseMapper;
    private ClientInfo clientInfo;
    /**
     * Read only in createBooking, to get the phone number used as the customer id.
     */
    private PassengerStorage passengerStorage;
    /**
     * Used only by recordBooking, when client-side cancelling was requested.
     */
    private PreferenceUtils preferenceUtils;
    private RxBookingDao bookingDao;

    /**
     * Stores each dependency as given, with no null checks.
     */
    public PassengerRepositoryImpl(PassengerApi passengerApi,
                                   HttpResponseMapper httpResponseMapper,
                                   ClientInfo clientInfo,
                                   PassengerStorage passengerStorage,
                                   PreferenceUtils preferenceUtils,
                                   RxBookingDao bookingDao) {
        this.passengerApi = passengerApi;
        this.httpResponseMapper = httpResponseMapper;
        this.clientInfo = clientInfo;
        this.passengerStorage = passengerStorage;
        this.preferenceUtils = preferenceUtils;
        this.bookingDao = bookingDao;
    }

    @Override
    public Single<CreateBookingResponse> createBooking(final Booking booking,
                                                       final boolean clientSideCancelling,
                                                       String mpaymentTransactionId,
                                                       String mpaymentProvider) {
        // A null booking gets a bad request and no server call. The pick-up is dereferenced below
        // without a guard, so a non-null booking must also have a non-null pick-up.
        if (booking == null) {
            return httpResponseMapper.badRequestError();
        } else {
            // The customer id is written onto the booking before the call, so the id sent to the
            // server is also the one saved later by recordBooking.
            String customerId = passengerStorage.getFullPhoneNumber();
            booking.setCustomerId(customerId);

            // Trimming keeps stray spaces out of the request, and a null code stays null. For
            // example, " SAVE10 " is sent as "SAVE10".
            String promoCode = booking.getPromoCode() == null ? null : booking.getPromoCode().trim();
            // A booking with no date time is sent as "now". recordBooking computes its own "now"
            // later, so the stored time can be a little later than the sent one.
            Calendar time = booking.getDateTime() == null ? DateTimeUtils.now() : booking.getDateTime();

            // A null drop-off is sent as empty address strings and 0.0 coordinates, and the
            // advance flag is sent as the text "true" or "false". The reward id is sent only when
            // the untrimmed promo code is blank, so any promo code displaces the reward. For
            // example, a promo code of "  " counts as blank, so the reward id is sent along with
            // an empty promo code.
            return passengerApi.createBooking("android2",
                    customerId,
                    DateTimeUtils.formatIsoDateTime(time),
                    booking.getPickUp().getAddress(),
                    booking.getPickUp().getFullAddress(),
                    booking.getPickUp().getLatitude(),
                    booking.getPickUp().getLongitude(),
                    booking.getDropOff() == null ? "" : booking.getDropOff().getAddress(),
                    booking.getDropOff() == null ? "" : booking.getDropOff().getFullAddress(),
                    booking.getDropOff() == null ? 0.0 : booking.getDropOff().getLatitude(),
                    booking.getDropOff() == null ? 0.0 : booking.getDropOff().getLongitude(),
                    booking.isEmptyDropOff(),
                    String.valueOf(booking.isAdvanceBooking()),
                    booking.getRemarks(),
                    booking.getTipsValue(),
                    booking.getTaxiTypeId(),
                    promoCode, // To prevent whitespace in API call
                    booking.getDistance(),
                    booking.getDurationInSec(),
                    booking.getDistanceProvider(),
                    booking.getDistanceSignature(),
                    booking.getPaymentTypeId(),
                    booking.getActualLowerFare(),
                    booking.getActualUpperFare(),
                    booking.getSurgeFactor(),
                    booking.getSurcharges(),
                    booking.getFareSignature(),
                    booking.getFareExpiryTime(),
                    booking.getUserGroupId(),
                    booking.getExpenseTag(),
                    booking.getExpenseCode(),
                    booking.getExpenseDescription(),
                    booking.isSendReceiptToConcur(),
                    booking.getDeliveryData(),
                    mpaymentTransactionId,
                    mpaymentProvider,
                    StringUtils.isBlank(booking.getPromoCode()) ? booking.getRewardID() : null, // Reward Id
                    clientInfo.getInfo())
                    .map(new Function<Response<CreateBookingResponse>, CreateBookingResponse>() {
                        @Override
                        public CreateBookingResponse apply(Response<CreateBookingResponse> response) throws Exception {

                            // Error responses can carry no body, so an empty response is made to
                            // hold the error fields, and subscribers never receive null.
                            CreateBookingResponse result;
                            if (response.body() == null) {
                                result = new CreateBookingResponse();
                            } else {
                                result = response.body();
                            }
                            httpResponseMapper.copyErrorFields(response, result);
                            return result;
                        }
                    })
                    .observeOn(Schedulers.io())
                    .doOnSuccess(new Consumer<CreateBookingResponse>() {
                        @Override
                        public void accept(CreateBookingResponse response) throws Exception {
                            // The booking is recorded only when the server reports success, under
                            // the booking id from the response, with the BROADCAST state.
                            if (response.isSuccess()) {
                                recordBooking(response.getBookingId(), booking, BookingStateEnum.BROADCAST, clientSideCancelling);
                            }
                        }
                    })
                    .observeOn(Schedulers.io());
        }
    }

    @Override
    public Single<CancelBookingResponse> cancelBooking(final String bookingId, List<Integer> responseIds, String comment) {
        // A blank id gets a bad request, and the local state is left alone.
        if (StringUtils.isBlank(bookingId)) {
            return httpResponseMapper.badRequestError();
        }

        // The request body carries the passenger's reasons and comment, plus device details read
        // from clientInfo by key.
        CancelBooking booking = new CancelBooking(bookingId);
        booking.setCommentFromPassenger(comment);
        booking.setResponseIds(responseIds);
        booking.setDeviceManufacturer(clientInfo.getValue("deviceManufacturer"));
        booking.setDeviceModel(clientInfo.getValue("deviceModel"));
        booking.setApplicationVersion(clientInfo.getValue("applicationVersion"));
        booking.setSource(clientInfo.getValue("source"));

        return passengerApi.cancelBooking(booking)
                .compose(httpResponseMapper.<CancelBookingResponse>singleResponseTransformer())
                .map(new Function<Response<CancelBookingResponse>, CancelBookingResponse>() {
                    @Override
                    public CancelBookingResponse apply(Response<CancelBookingResponse> response) throws Exception {
                        return response.body() == null ? new CancelBookingResponse() : response.body();
                    }
                })
                .doOnSuccess(new Consumer<CancelBookingResponse>() {
                    @Override
                    public void accept(CancelBookingResponse response) throws Exception {
                        // Here the local state is set to CANCELLED_PASSENGER on every successful
                        // emission, without checking isSuccess, while completeBooking checks it.
                        // The cancellation is also sent to analytics.
                        bookingDao.updateBookingState(bookingId, BookingStateEnum.CANCELLED_PASSENGER);
                        AnalyticsManager.getInstance().trackBookingCancelled(bookingId);
                    }
                });
    }

    @Override
    public Single<CompleteBookingResponse> completeBooking(final String bookingId) {
        // A blank id gets a bad request and no server call.
        if (StringUtils.isBlank(bookingId)) {
            return httpResponseMapper.badRequestError();
        }

        return passengerApi.completeBooking(bookingId, clientInfo.getInfo())
                .compose(httpResponseMapper.<CompleteBookingResponse>singleResponseTransformer())
                .map(new Function<Response<CompleteBookingResponse>, CompleteBookingResponse>() {
                    @Override
                    public CompleteBookingResponse apply(Response<CompleteBookingResponse> response) throws Exception {
                        return response.body() == null ? new CompleteBookingResponse() : response.body();
                    }
                })
                .doOnSuccess(new Consumer<CompleteBookingResponse>() {
                    @Override
                    public void accept(CompleteBookingResponse response) throws Exception {
                        // The local state changes to COMPLETED only when the server reports
                        // success, so a failed completion leaves the stored state unchanged.
                        if (response.isSuccess()) {
                            bookingDao.updateBookingState(bookingId, BookingStateEnum.COMPLETED);
                        }
                    }
                });
    }

    @Override
    public Single<GetRateDriverMcqResponse> getRateDriverMcq() {
        return passengerApi
                .getImprovementMcq()
                .compose(httpResponseMapper.<List<RateDriverMCQ>>singleResponseTransformer())
                .map(new Function<Response<List<RateDriverMCQ>>, GetRateDriverMcqResponse>() {
                    @Override
                    public GetRateDriverMcqResponse apply(Response<List<RateDriverMCQ>> listResponse) throws Exception {
                        // The body may be null, and then the response holds a null list. Icons are
                        // prefetched inside map, on whatever thread map runs on, before the
                        // response reaches subscribers.
                        GetRateDriverMcqResponse getRateDriverMcqResponse = new GetRateDriverMcqResponse();
                        getRateDriverMcqResponse.setMcqList(listResponse.body());
                        prefetchIcons(getRateDriverMcqResponse.getMcqList());
                        return getRateDriverMcqResponse;
                    }
                });
    }

    @Override
    public Single<GetRateDriverMcqResponse> getRateDriverMcqAlternate() {
        // Same mapping and prefetching as getRateDriverMcq, against the alternate improvement-MCQ
        // endpoint.
        return passengerApi
                .getGrabFoodImprovementMcq()
                .compose(httpResponseMapper.<List<RateDriverMCQ>>singleResponseTransformer())
                .map(new Function<Response<List<RateDriverMCQ>>, GetRateDriverMcqResponse>() {
                    @Override
                    public GetRateDriverMcqResponse apply(Response<List<RateDriverMCQ>> listResponse) throws Exception {
                        GetRateDriverMcqResponse getRateDriverMcqResponse = new GetRateDriverMcqResponse();
                        getRateDriverMcqResponse.setMcqList(listResponse.body());
                        prefetchIcons(getRateDriverMcqResponse.getMcqList());
                        return getRateDriverMcqResponse;
                    }
                });
    }

    @Override
    public Single<PendingBookingResponse> getPendingBooking() {
        return passengerApi.getPendingBooking(clientInfo.getInfo())
                .compose(httpResponseMapper.<PendingBookingResponse>singleResponseTransformer())
                .map(new Function<Response<PendingBookingResponse>, PendingBookingResponse>() {
                    @Override
                    public PendingBookingResponse apply(Response<PendingBookingResponse> response) throws Exception {
                        // An empty response replaces a missing body, so callers can read status
                        // fields without a null check.
                        return response.body() == null ? new PendingBookingResponse() : response.body();
                    }
                });
    }

    @Override
    public Single<SendingPaxLocUpdateResponse> sendPaxLocationUpdate(String bookingId, Location location) {
        // Only the location is checked. The booking id is passed through as is, even if it is null
        // or blank.
        if (location == null) {
            return httpResponseMapper.badRequestError();
        }
        // Sends the raw Location fields: the fix time in milliseconds, coordinates, provider name,
        // accuracy, speed, bearing and altitude.
        return passengerApi
                .sendLocationUpdate(bookingId,
                        location.getTime(),
                        location.getLatitude(),
                        location.getLongitude(),
                        location.getProvider(),
                        location.getAccuracy(),
                        location.getSpeed(),
                        location.getBearing(),
                        location.getAltitude(),
                        clientInfo.getInfo())
                .compose(httpResponseMapper.<SendingPaxLocUpdateResponse>singleResponseTransformer())
                .map(new Function<Response<SendingPaxLocUpdateResponse>, SendingPaxLocUpdateResponse>() {
                    @Override
                    public SendingPaxLocUpdateResponse apply(Response<SendingPaxLocUpdateResponse> response) throws Exception {
                        return response.body() == null ? new SendingPaxLocUpdateResponse() : response.body();
                    }
                });
    }

    @Override
    public Single<List<CancelReasonEntity>> getCancelReasons() {
        return passengerApi
                .getCancelReasons()
                .compose(httpResponseMapper.<List<CancelReasonEntity>>singleResponseTransformer())
                .map(new Function<Response<List<CancelReasonEntity>>, List<CancelReasonEntity>>() {
                    @Override
                    public List<CancelReasonEntity> apply(Response<List<CancelReasonEntity>> response) throws Exception {
                        // An empty list replaces a missing body, so subscribers can iterate
                        // without a null check.
                        return response.body() == null ? Collections.<CancelReasonEntity>emptyList() : response.body();
                    }
                });
    }

    @Override
    public Single<VerifyPromoCodeResponse> verifyPromoCode(Booking booking, String promoCode) {
        // Uses the last drop-off, not the first drop-off that createBooking sends. A booking
        // lacking either end gets a bad request.
        if (booking == null || booking.getPickUp() == null || booking.getLastDropOff() == null) {
            return httpResponseMapper.badRequestError();
        }

        Calendar time = booking.getDateTime() == null ? DateTimeUtils.now() : booking.getDateTime();

        String from = booking.getPickUp().getAddress();
        String fromShort = booking.getPickUp().getFullAddress();
        double fromLatitude = booking.getPickUp().getLatitude();
        double fromLongitude = booking.getPickUp().getLongitude();
        // The time uses API_TIME_FORMATTER on the epoch milliseconds, not the ISO formatter used
        // by createBooking.
        String when = PassengerAPIConstant.API_TIME_FORMATTER.format(new Date(time.getTimeInMillis()));

        String to = booking.getLastDropOff().getAddress();
        String toShort = booking.getLastDropOff().getFullAddress();
        double toLatitude = booking.getLastDropOff().getLatitude();
        double toLongitude = booking.getLastDropOff().getLongitude();

        boolean isAdvanceBooking = booking.isAdvanceBooking();
        String notes = booking.getRemarks();
        double tips = booking.getTipsValue();
        String taxiTypeId = booking.getTaxiTypeId();
        String paymentTypeId = booking.getPaymentTypeId();
        Float actualLowerFare = booking.getActualLowerFare();
        Float actualUpperFare = booking.getActualUpperFare();

        // Only these six strings must be non-empty. Notes, payment type and fares may be null and
        // are passed through. The promo code is not trimmed here, so a value of only spaces passes
        // this check and is sent as is.
        if (TextUtils.isEmpty(from)
                || TextUtils.isEmpty(fromShort)
                || TextUtils.isEmpty(to)
                || TextUtils.isEmpty(toShort)
                || TextUtils.isEmpty(promoCode)
                || TextUtils.isEmpty(taxiTypeId)) {
            return httpResponseMapper.badRequestError();
        }

        return passengerApi
                .verifyPromoCode(when,
                        from,
                        fromShort,
                        fromLatitude,
                        fromLongitude,
                        to,
                        toShort,
                        toLatitude,
                        toLongitude,
                        String.valueOf(isAdvanceBooking),
                        notes,
                        tips,
                        taxiTypeId,
                        paymentTypeId,
                        promoCode,
                        actualLowerFare,
                        actualUpperFare,
                        clientInfo.getInfo())
                .compose(httpResponseMapper.<VerifyPromoCodeResponse>singleResponseTransformer())
                .map(new Function<Response<VerifyPromoCodeResponse>, VerifyPromoCodeResponse>() {
                    @Override
                    public VerifyPromoCodeResponse apply(Response<VerifyPromoCodeResponse> response) throws Exception {
                        return response.body() == null ? new VerifyPromoCodeResponse() : response.body();
                    }
                });
    }

    /**
     * Records the booking into the database and notify analytics of the new booking.
     */
    private void recordBooking(String bookingId, Booking booking, BookingStateEnum enumState, Boolean clientSideCancelling) {
        // Back up original date time;
        Long originalTime = booking.getPickUpTime();
        // The effective pick-up time, which is also reported to analytics below.
        long timeInMillis;

        // Build the database booking object
        if (booking.getDateTime() == null) {
            // With no date time set, the current time is used. This can be later than the "now"
            // sent by createBooking by however long the request took.
            timeInMillis = DateTimeUtils.now().getTimeInMillis();
        } else {
            timeInMillis = booking.getDateTime().getTimeInMillis();
        }
        // The pick-up time is overwritten only while the booking is saved. The original value,
        // which may be null, is restored afterwards, so the caller's booking keeps its own value.
        booking.setPickUpTime(timeInMillis);

        // Save the new booking with updated information
        if (enumState != null) {
            // A null state leaves the booking's current state in place.
            booking.setState(enumState);
        }
        booking.setBookingId(bookingId);

        // A blank id skips the save, but analytics is still notified below.
        if (!StringUtils.isBlank(bookingId)) {
            // blockingGet waits for the save to finish before the pick-up time is restored, so the
            // record holds the computed time. This blocks the current thread, which is why
            // createBooking moves this step onto the io scheduler.
            bookingDao.saveBooking(booking).blockingGet();
        }

        // Restore pick up time
        booking.setPickUpTime(originalTime);

        // A missing pick-up or drop-off is reported to analytics as an empty address.
        String pickUpAddress = booking.getPickUp() == null ? "" : booking.getPickUp().getAddress();
        String dropOffAddress = booking.getDropOff() == null ? "" : booking.getDropOff().getAddress();

        // Statistics
        AnalyticsManager.getInstance().trackBookingCreated(bookingId,
                pickUpAddress,
                dropOffAddress,
                timeInMillis,
                booking.getTipsValue());

        // A null flag counts as false. createBooking always passes a boxed non-null value.
        if (clientSideCancelling != null && clientSideCancelling) {
            preferenceUtils.setILikeItFast(booking.getBookingId());
        }
    }

    /**
     * Warms the Picasso cache for each option's icon and highlighted icon. fetch() downloads an
     * image without a target view, and blank URLs are skipped. A null list does nothing.
     */
    private void prefetchIcons(List<RateDriverMCQ> list) {
        if (list == null) {
            return;
        }

        int size = list.size();
        Picasso picasso = ImageDownloader.getPicasso(APassengerSDKApplication.getAppContext());
        for (int i = 0; i < size; i++) {
            RateDriverMCQ mcqItem = list.get(i);
            if (!StringUtils.isBlank(mcqItem.getIconUrl())) {
                picasso.load(mcqItem.getIconUrl()).fetch();
            }

            if (!StringUtils.isBlank(mcqItem.getHighlightedIconUrl())) {
                picasso.load(mcqItem.getHighlightedIconUrl()).fetch();
            }

        }
    }
}
