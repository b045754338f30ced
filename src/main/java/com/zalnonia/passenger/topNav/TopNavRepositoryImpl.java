/*
 * Implements TopNavRepository by returning the AvailableBusinessService stream unchanged, so each
 * subscriber gets whatever that service emits.
 */
package com.zalnonia.passenger.topNav;

import com.solrazo.passenger.rest.v3.models.Business;
import com.zalnonia.passenger.booking.repository.AvailableBusinessService;

import io.reactivex.Flowable;

import java.util.List;

public class TopNavRepositoryImpl implements TopNavRepository
{
    /**
     * Set once in the constructor; nothing here checks it for null.
     */
    private AvailableBusinessService businessService;

    public TopNavRepositoryImpl(AvailableBusinessService pickUpPlaceBusinessService)
    {
        this.businessService = pickUpPlaceBusinessService;
    }

    @Override
    public Flowable<List<Business>> getAvailableBusinesses()
    {
        return businessService.getAvailableBusinesses();
    }
}
