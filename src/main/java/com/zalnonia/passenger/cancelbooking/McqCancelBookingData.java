package com.zalnonia.passenger.cancelbooking;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

/**
 * Immutable value that holds the booking id and whether that booking was already canceled.
 * Instances come only from builder(), and build() fails if either field was not set.
 */
@AutoValue
public abstract class McqCancelBookingData implements Parcelable {
    abstract String getBookingId();

    abstract boolean isAlreadyCanceled();

    public static Builder builder() {
        return new $AutoValue_McqCancelBookingData.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract McqCancelBookingData build();

        public abstract Builder setBookingId(String bookingId);

        public abstract Builder setAlreadyCanceled(boolean alreadyCanceled);
    }
}
