/*
 * Adds Android Parcel support to the start data so it can travel in an Intent extra. writeToParcel
 * writes the booking, then the taxi type, then a presence flag, and writes the id only when it is
 * present. CREATOR rebuilds an instance by reading the same sequence through parseFromParcel and
 * the null-checking constructor.
 */
package com.zalnonia.passenger.wallet.paymentmethod;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrazo.passenger.model.Booking;
import com.solrazo.passenger.model.TaxiType;

final class AutoValue_PaymentMethodActivityStartData extends $AutoValue_PaymentMethodActivityStartData {
    public static final Parcelable.Creator<AutoValue_PaymentMethodActivityStartData> CREATOR = new Parcelable.Creator<AutoValue_PaymentMethodActivityStartData>() {
        @Override
        public AutoValue_PaymentMethodActivityStartData[] newArray(int size) {
            return new AutoValue_PaymentMethodActivityStartData[size];
        }

        @Override
        public AutoValue_PaymentMethodActivityStartData createFromParcel(Parcel in) {
            return AutoValue_PaymentMethodActivityStartData.parseFromParcel(in);
        }
    };

    AutoValue_PaymentMethodActivityStartData(Booking booking, TaxiType taxiType, String disabledPaymentMethodTypeId) {
        super(booking, taxiType, disabledPaymentMethodTypeId);
    }

    /**
     * Reads must follow the write order exactly. The flag is 0 when a string follows and 1 for a
     * null id, so the string is read only after a 0.
     */
    private static AutoValue_PaymentMethodActivityStartData parseFromParcel(Parcel in) {
        return new AutoValue_PaymentMethodActivityStartData((Booking) in.readParcelable(Booking.class.getClassLoader()),
                (TaxiType) in.readParcelable(TaxiType.class.getClassLoader()),
                in.readInt() == 0 ? in.readString() : null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getBooking(), flags);
        dest.writeParcelable(getTaxiType(), flags);
        // A null id writes only the flag 1 and returns, leaving nothing more for the reader to
        // consume.
        if (getDisabledPaymentMethodTypeId() == null) {
            dest.writeInt(1);
            return;
        }
        dest.writeInt(0);
        dest.writeString(getDisabledPaymentMethodTypeId());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
