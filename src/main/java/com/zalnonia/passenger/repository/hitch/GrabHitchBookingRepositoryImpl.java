/*
 * Implements the hitch booking repository on two REST interfaces: GrabHitchBookingApi for the Rx
 * calls and GrabHitchAPI for tag edits. Each method passes its arguments on unchanged; the methods
 * differ in how they shape results. Profile and grab-booking results are built from the raw
 * Retrofit Response: a null object replaces an empty body, and the Response is attached. Only
 * nearby bookings go through HitchResponseMapper, and the bookings list is returned as the API
 * emits it.
 */
package com.zalnonia.passenger.repository.hitch;

import com.solrazo.passenger.model.HitchBooking;
import com.solrazo.passenger.rest.GrabHitchAPI;
import com.solrazo.passenger.rest.model.hitch.HitchGrabBookingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchNearByBookingResponse;
import com.solrazo.passenger.rest.model.hitch.HitchPassengerProfileResponse;
import com.zalnonia.passenger.rest.service.GrabHitchBookingApi;
import com.zalnonia.passenger.utils.HitchResponseMapper;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import retrofit2.Response;

public class GrabHitchBookingRepositoryImpl implements GrabHitchBookingRepository {

    private GrabHitchAPI hitchApi;
    private GrabHitchBookingApi bookingApi;
    private HitchResponseMapper responseMapper;

    public GrabHitchBookingRepositoryImpl(GrabHitchAPI hitchApi, GrabHitchBookingApi bookingApi,
                                          HitchResponseMapper responseMapper) {
        this.hitchApi = hitchApi;
        this.bookingApi = bookingApi;
        this.responseMapper = responseMapper;
    }

    @Override
    public Single<ArrayList<HitchBooking>> getBookings(String taxiTypeId, String role,
                                                       boolean isDone, int count) {
        // The fourth argument is always null here, while getNearbyBookings passes the caller's
        // paginationCursor in the same position. No error mapping is applied.
        return bookingApi.getHitchBookings(taxiTypeId, role, isDone, null, count);
    }

    @Override
    public Single<HitchPassengerProfileResponse> getPassengerProfile(String pId) {
        return bookingApi.getPassengerProfile(pId)
                .map(new Function<Response<HitchPassengerProfileResponse>, HitchPassengerProfileResponse>() {
                    @Override
                    public HitchPassengerProfileResponse apply(Response<HitchPassengerProfileResponse> response) throws Exception {
                        // No error transformer is applied. An empty body becomes
                        // HitchPassengerProfileResponse.nullObject(), and the raw Response is
                        // attached so the caller still has it.
                        HitchPassengerProfileResponse profileResponse = response.body() == null ?
                                HitchPassengerProfileResponse.nullObject() : response.body();
                        profileResponse.setResponse(response);
                        return profileResponse;
                    }
                });
    }

    @Override
    public Single<HitchGrabBookingResponse> getGrabBooking(String bookingCode, int planId,
                                                           double driverLatitude, double driverLongitude) {
        return bookingApi.grabBooking(bookingCode, planId, driverLatitude, driverLongitude)
                .map(new Function<Response<HitchBooking>, HitchGrabBookingResponse>() {
                    @Override
                    public HitchGrabBookingResponse apply(Response<HitchBooking> response) throws Exception {
                        // A present HitchBooking body is wrapped in a new response through the
                        // builder, and an empty body uses nullObject(). In both cases the raw
                        // Response is attached.
                        HitchGrabBookingResponse grabResponse = response.body() == null ?
                                HitchGrabBookingResponse.nullObject() :
                                HitchGrabBookingResponse.builder().booking(response.body()).build();
                        grabResponse.setResponse(response);
                        return grabResponse;
                    }
                });
    }

    @Override
    public void editBookingTag(String bookingCode, String tag, String tagCode, String approver, int orgGroupId, boolean emailToConcur) {
        // Calls GrabHitchAPI rather than the booking API used by the other methods, and returns
        // nothing.
        hitchApi.editBookingTag(bookingCode, tag, tagCode, approver, orgGroupId, emailToConcur);
    }

    @Override
    public Single<HitchNearByBookingResponse> getNearbyBookings(double latitude, double longitude, String taxiTypeId, String paginationCursor, int count) {
        // This is the only call in the class that is composed with the mapper's
        // singleErrorTransformer.
        return bookingApi.getNearbyBookings(latitude, longitude, taxiTypeId, paginationCursor, count)
                .compose(responseMapper.<HitchNearByBookingResponse>singleErrorTransformer());
    }
}
