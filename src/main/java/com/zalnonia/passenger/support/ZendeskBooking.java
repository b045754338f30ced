/*
 * Immutable value type holding one booking's id, date-time, fare, pick-up and drop-off as strings.
 * AutoValue implements it, and instances are made only through builder(), whose build() returns
 * the finished value.
 */
package com.zalnonia.passenger.support;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ZendeskBooking {

    public abstract String id();

    public abstract String dateTime();

    public abstract String fare();

    public abstract String pickUpLocation();

    public abstract String dropOffLocation();

    public static Builder builder() {
        return new AutoValue_ZendeskBooking.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder setId(String id);

        public abstract Builder setDateTime(String dateTime);

        public abstract Builder setFare(String fare);

        /**
         * The parameter is named pickUpAddress but fills the pickUpLocation property.
         */
        public abstract Builder setPickUpLocation(String pickUpAddress);

        public abstract Builder setDropOffLocation(String dropOffAddress);

        public abstract ZendeskBooking build();
    }
}
