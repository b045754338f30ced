/*
 * Exposes the available Business values as a stream of lists.
 */
package com.zalnonia.passenger.booking.repository;

import com.solrazo.passenger.rest.v3.models.Business;

import io.reactivex.Flowable;

import java.util.List;

public interface AvailableBusinessService {

    Flowable<List<Business>> getAvailableBusinesses();

}
