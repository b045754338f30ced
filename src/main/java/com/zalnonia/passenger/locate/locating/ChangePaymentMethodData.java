/*
 * Abstract contract for the data of the payment-method prompt: seven package-private getters plus
 * a Builder. It is Parcelable so the prompt dialog can carry it in its arguments. Parceling,
 * equals and hashCode come from the concrete subclass the builder creates.
 */
package com.zalnonia.passenger.locate.locating;

import android.os.Parcelable;

import com.solrazo.passenger.model.Booking;

public abstract class ChangePaymentMethodData implements Parcelable {

    abstract Booking getBooking();

    abstract String getDescription();

    abstract String getMainActionText();

    abstract int getMainActionCode();

    abstract String getSecondaryActionText();

    abstract int getSecondaryActionCode();

    abstract boolean getShowFareAndPaymentMethod();

    /**
     * Starts with nothing set. build() throws IllegalStateException unless booking, both action
     * codes and the fare flag were set.
     */
    public static Builder builder() {
        return new $AutoValue_ChangePaymentMethodData.Builder();
    }

    public abstract static class Builder {
        public abstract Builder setDescription(String description);

        public abstract Builder setBooking(Booking booking);

        public abstract Builder setMainActionText(String mainActionText);

        public abstract Builder setMainActionCode(int mainActionCode);

        public abstract Builder setSecondaryActionText(String secondaryActionText);

        public abstract Builder setSecondaryActionCode(int secondaryActionCode);

        public abstract Builder setShowFareAndPaymentMethod(boolean showFareAndPaymentMethod);

        public abstract ChangePaymentMethodData build();
    }
}
