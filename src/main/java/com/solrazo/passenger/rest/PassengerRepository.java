/*
 * Contract for booking history: a one-shot download status, a network download bounded by since
 * and limit, and a local query by list type.
 */
package com.solrazo.passenger.rest;

import com.solrazo.passenger.model.Booking;

import io.reactivex.Single;

import java.util.List;

public interface PassengerRepository {
    Single<Boolean> getHistoryDownloadStatus();

    Single<List<Booking>> downloadHistory(Long since, Integer limit);

    Single<List<Booking>> getBookingHistory(int type);
}
