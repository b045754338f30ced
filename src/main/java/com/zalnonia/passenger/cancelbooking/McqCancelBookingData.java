package com.zalnonia.passenger.cancelbooking;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

/**
 * Immutable value that holds a reason text and whether that reason is required. Instances come
 * only from builder(), and build() fails if either field was not set.
 */
@AutoValue
public abstract class McqCancelBookingData implements Parcelable {
    abstract String getReasonText();

    abstract boolean isRequired();

    public static Builder builder() {
        return new $AutoValue_McqCancelBookingData.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract McqCancelBookingData build();

        public abstract Builder setReasonText(String reasonText);

        public abstract Builder setRequired(boolean required);
    }
}
