package com.zalnonia.passenger.topNav;

import com.solrazo.passenger.rest.v3.models.Business;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Businesses offered on the food screen: the list the food screen was opened with, emitted once.
 */
public class TopNavGrabFoodRepository implements TopNavRepository
{
    private final List<Business> businesses;

    public TopNavGrabFoodRepository(List<Business> businesses)
    {
        this.businesses = businesses;
    }

    @Override
    public Flowable<List<Business>> getAvailableBusinesses()
    {
        return Flowable.just(businesses);
    }
}
