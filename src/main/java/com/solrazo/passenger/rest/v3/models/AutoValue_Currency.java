/*
 * Parcels a currency as its symbol, exponent and code in that order. CREATOR reads the same three
 * slots in the same order.
 */
package com.solrazo.passenger.rest.v3.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Currency extends $AutoValue_Currency {

    public static final Parcelable.Creator<AutoValue_Currency> CREATOR = new Parcelable.Creator<AutoValue_Currency>() {
        @Override
        public AutoValue_Currency createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the first string becomes symbol and the
            // second becomes code. Both are strings, so reordering writes here or in writeToParcel
            // would swap them without any error.
            return new AutoValue_Currency(in.readString(), in.readInt(), in.readString());
        }

        @Override
        public AutoValue_Currency[] newArray(int size) {
            return new AutoValue_Currency[size];
        }
    };


    AutoValue_Currency(String symbol, int exponent, String code) {
        super(symbol, exponent, code);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(symbol());
        dest.writeInt(exponent());
        dest.writeString(code());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
