/*
 * Wraps the rides API for the wear flow. Each fetch subscribes to an RxJava Single and hands a
 * successful response to the listener given at construction. Subscription and observation both use
 * the io scheduler, so callbacks arrive on a background thread. Failures are only logged, so the
 * listener gets no call and the reply chain stops there. The API is injected during construction,
 * before any fetch.
 */
package com.zalnonia.passenger.wear;

import android.content.Context;

import com.solrazo.passenger.rest.v3.models.response.RideResponse;
import com.solrazo.passenger.rest.v3.models.response.RideStatusResponse;
import com.solrazo.passenger.rest.v3.services.IGrabRidesApi;
import com.solrazo.passenger.utils.Logger;
import com.zalnonia.passenger.PassengerApplication;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class WearGetRide
{
    private final String logTag = WearGetRide.class.getSimpleName();
    private OnRideLoaded rideLoadedListener;
    private OnRideStatusLoaded rideStatusListener;
    private Context context;
    /**
     * Assigned by WearGetRide_MembersInjector during injectDependencies. It is package-visible so
     * the injector can set it directly.
     */
    IGrabRidesApi ridesApi;

    public WearGetRide(Context context, OnRideLoaded rideLoadedListener, OnRideStatusLoaded rideStatusListener)
    {
        this.rideLoadedListener = rideLoadedListener;
        this.rideStatusListener = rideStatusListener;
        this.context = context;
        injectDependencies();
    }

    protected void injectDependencies()
    {
        PassengerApplication.from(context).getComponent().getWearGrabRidesComponent().inject(this);
    }

    public void fetchRide(final String intentBooking)
    {
        // The disposable returned by subscribe is not stored, so each call is one independent
        // request.
        ridesApi.getRide(intentBooking)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableSingleObserver<RideResponse>()
                {
                    @Override
                    public void onSuccess(RideResponse rideResponse)
                    {
                        handleRide(rideResponse);
                    }

                    public void handleRide(RideResponse rideResponse)
                    {
                        // Runs on an io thread, so any follow-up fetch a listener starts is issued
                        // from that thread.
                        rideLoadedListener.onRideLoaded(rideResponse);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // The throwable itself is not forwarded or logged, only this message.
                        Logger.debug(logTag, "Failed to load booking.");
                    }
                });
    }

    public void fetchRideStatus(String rideCode)
    {
        // Same pattern as fetchRide. Callers pass either RideResponse.code() or a booking id for
        // ETA requests.
        ridesApi.getRideStatus(rideCode)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableSingleObserver<RideStatusResponse>()
                {
                    @Override
                    public void onSuccess(RideStatusResponse rideStatusResponse)
                    {
                        handleRideStatus(rideStatusResponse);
                    }

                    public void handleRideStatus(RideStatusResponse rideStatusResponse)
                    {
                        rideStatusListener.onRideStatusLoaded(rideStatusResponse);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        Logger.debug(logTag, "Failed to load booking status.");
                    }
                });
    }
}
