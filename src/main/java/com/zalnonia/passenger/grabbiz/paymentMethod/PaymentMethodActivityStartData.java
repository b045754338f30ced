/*
 * Parcelable launch arguments for the payment method screen: the taxi type used to build the list,
 * the id of a payment method to show greyed out, and the booking whose payment is being chosen.
 */
package com.zalnonia.passenger.grabbiz.paymentMethod;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.TaxiType;

@AutoValue
public abstract class PaymentMethodActivityStartData implements Parcelable {

    @Nullable
    public abstract TaxiType taxiType();

    @Nullable
    public abstract String disabledPaymentMethodTypeId();

    @Nullable
    public abstract Booking booking();


    public static Builder builder() {
        return new $AutoValue_PaymentMethodActivityStartData.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder setTaxiType(TaxiType taxiType);

        public abstract Builder setDisabledPaymentMethodTypeId(String paymentMethodTypeId);

        public abstract Builder setBooking(Booking booking);

        public abstract PaymentMethodActivityStartData build();
    }
}
