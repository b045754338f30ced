package com.zalnonia.passenger.booking.repository;

import android.support.v4.util.Pair;

import com.solrazo.passenger.rest.v3.models.Group;
import com.solrazo.passenger.rest.v3.models.IService;

import io.reactivex.Flowable;

import java.util.List;

/**
 * This interface provides methods to get service data from transportation services
 */
public interface ITransportationServices {

    /**
     * Each emission is a whole nested list of group lists, not a single group.
     */
    Flowable<List<List<Group>>> getGroups();

    Flowable<IService> getServiceStream();

    Flowable<Pair<Integer, Integer>> getPoolingStatus();

    /**
     * This and setServiceId are the only inputs; the getters expose state as streams.
     */
    void setService(IService service);

    void setServiceId(String serviceId);

}
