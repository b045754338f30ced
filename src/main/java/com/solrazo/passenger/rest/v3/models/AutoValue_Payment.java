/*
 * Stores a payment's cashless flag in an Android Parcel as a single int and rebuilds it through
 * the Creator.
 */
package com.solrazo.passenger.rest.v3.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Payment extends $AutoValue_Payment {

    public static final Parcelable.Creator<AutoValue_Payment> CREATOR = new Parcelable.Creator<AutoValue_Payment>() {
        @Override
        public AutoValue_Payment createFromParcel(Parcel in) {
            return new AutoValue_Payment(
                    in.readInt() == 1
            );
        }

        @Override
        public AutoValue_Payment[] newArray(int size) {
            return new AutoValue_Payment[size];
        }
    };

    AutoValue_Payment(boolean cashless) {
        super(cashless);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // true is written as 1 and false as 0; the Creator treats only 1 as true, so any other int
        // reads as false.
        dest.writeInt(cashless() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
