/*
 * Abstract, parcelable value type carrying what the payment method screen needs at start.
 * builder() returns the concrete builder, whose build rejects a missing booking or taxi type,
 * while the disabled payment type id may stay null.
 */
package com.zalnonia.passenger.wallet.paymentmethod;

import android.os.Parcelable;

import android.support.annotation.Nullable;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.TaxiType;

/**
 * Data wrapper for {@link PaymentMethodActivity}
 */
public abstract class PaymentMethodActivityStartData implements Parcelable {

    public static Builder builder() {
        return new $AutoValue_PaymentMethodActivityStartData.Builder();
    }

    public abstract Booking getBooking();
    public abstract TaxiType getTaxiType();
    @Nullable
    public abstract String getDisabledPaymentMethodTypeId();

    public abstract static class Builder {

        public abstract Builder setBooking(Booking booking);

        public abstract Builder setTaxiType(TaxiType taxitype);

        public abstract Builder setDisabledPaymentMethodTypeId(String methodId);

        public abstract PaymentMethodActivityStartData build();

    }
}
