/*
 * Declares the top navigation data as an abstract parcelable value with five accessors and an
 * abstract Builder, plus factories that prefill a builder from a BookingBundleUtil. The factories
 * return builders, not values, so callers still have to call build().
 */
package com.zalnonia.passenger.model;

import android.os.Parcelable;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.MultiPoi;
import com.solrazo.passenger.model.PointOfInterest;
import com.zalnonia.passenger.booking.utils.BookingBundleUtil;

/**
 * Contains UI data for the top navigation view
 */
public abstract class TopNavData implements Parcelable {

    public abstract PointOfInterest pickUp();

    public abstract MultiPoi dropOff();

    public abstract int firstDropOffRank();

    public abstract int pickUpRank();

    public abstract Booking favBooking();

    public static TopNavData.Builder builderFromBundle(BookingBundleUtil bookingBundle) {

        // blockingFirst holds the calling thread until each update stream emits its first item.
        MultiPoi multiPoi = bookingBundle.multiDropOffUpdates().blockingFirst();

        PointOfInterest pickUpInfo = bookingBundle.pickUpUpdates().blockingFirst();

        // dropOff is chained first because only the concrete Builder has it; an empty pick-up is
        // stored as null, which the value allows.
        return new $AutoValue_TopNavData.Builder()
                .dropOff(multiPoi.isEmpty() ? MultiPoi.emptyIfNull(multiPoi) : multiPoi)
                .firstDropOffRank(bookingBundle.getDropOffRank())
                .pickUp(pickUpInfo.isEmpty() ? null : pickUpInfo)
                .pickUpRank(bookingBundle.getPickUpRank());
    }

    public static TopNavData.Builder builderFromBundleWithBooking(BookingBundleUtil bookingBundle, Booking booking){

        return builderFromBundle(bookingBundle).favBooking(booking);

    }

    public static abstract class Builder {
        public abstract Builder pickUp(PointOfInterest pickUP);

        public abstract Builder firstDropOffRank(int rank);

        public abstract Builder pickUpRank(int rank);

        public abstract Builder favBooking(Booking booking);

        public abstract TopNavData build();
    }
}
