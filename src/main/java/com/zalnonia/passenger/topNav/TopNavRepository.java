/*
 * Supplies the available businesses as a stream of lists for the top menu.
 */
package com.zalnonia.passenger.topNav;

import com.solrazo.passenger.rest.v3.models.Business;

import io.reactivex.Flowable;

import java.util.List;

public interface TopNavRepository
{
    Flowable<List<Business>> getAvailableBusinesses();
}
