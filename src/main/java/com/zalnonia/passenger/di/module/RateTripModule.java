/*
 * Wires the rate-trip screen around one RateTripActivity kept from construction and reused by both
 * the presenter and the event listener. The repository is built from a Context and an IBookingDao.
 * The event listener needs an already built presenter, so the presenter has to exist before the
 * listener can be made.
 */
package com.zalnonia.passenger.di.module;

import android.content.Context;

import com.solrazo.passenger.db.dao.booking.IBookingDao;
import com.solrazo.passenger.location.SDKLocationProvider;
import com.zalnonia.passenger.rating.RateTripActivity;
import com.zalnonia.passenger.rating.RateTripContract;
import com.zalnonia.passenger.rating.RateTripEventListener;
import com.zalnonia.passenger.rating.RateTripPresenter;
import com.zalnonia.passenger.rating.RateTripRepository;
import com.zalnonia.passenger.referral.IPrfRepository;
import com.zalnonia.passenger.repository.PassengerRepository;

public class RateTripModule {

    private RateTripActivity activity;

    public RateTripModule(RateTripActivity activity) {
        this.activity = activity;
    }

    RateTripContract.IPresenter providePresenter(RateTripRepository rateTripRepository,
                                                 IPrfRepository prfRepository,
                                                 SDKLocationProvider SDKLocationProvider,
                                                 PassengerRepository passengerRepository) {
        // The activity is passed twice, in the first and third argument slots, so it fills two of
        // the presenter's constructor roles.
        return new RateTripPresenter(activity,
                rateTripRepository,
                activity,
                prfRepository,
                SDKLocationProvider,
                passengerRepository);
    }

    /**
     * Uses the supplied Context, not the stored activity.
     */
    RateTripRepository provideRateTripRepository(Context context, IBookingDao bookingDao) {
        return new RateTripRepository(context, bookingDao);
    }

    /**
     * Takes the presenter as a parameter rather than building one, so the caller decides which
     * presenter instance the listener works with.
     */
    RateTripEventListener provideEventListener(RateTripContract.IPresenter presenter, SDKLocationProvider SDKLocationProvider) {
        return new RateTripEventListener(activity,
                presenter,
                SDKLocationProvider);
    }
}
