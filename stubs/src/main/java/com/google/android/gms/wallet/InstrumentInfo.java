/*
 * Stand-in for Google Play services' wallet InstrumentInfo (see MaskedWallet.java): one payment
 * instrument of a masked wallet, its type (e.g. "VISA") and its details (e.g. the last digits).
 */
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

public final class InstrumentInfo implements Parcelable {

    private final String instrumentType;
    private final String instrumentDetails;

    public InstrumentInfo(String instrumentType, String instrumentDetails) {
        this.instrumentType = instrumentType;
        this.instrumentDetails = instrumentDetails;
    }

    public String getInstrumentType() {
        return instrumentType;
    }

    public String getInstrumentDetails() {
        return instrumentDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(instrumentType);
        dest.writeString(instrumentDetails);
    }

    public static final Creator<InstrumentInfo> CREATOR = new Creator<InstrumentInfo>() {
        @Override
        public InstrumentInfo createFromParcel(Parcel source) {
            return new InstrumentInfo(source.readString(), source.readString());
        }

        @Override
        public InstrumentInfo[] newArray(int size) {
            return new InstrumentInfo[size];
        }
    };
}
