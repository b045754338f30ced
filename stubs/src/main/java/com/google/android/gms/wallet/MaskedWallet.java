/*
 * Stand-in for Google Play services' wallet MaskedWallet (com.google.android.gms.wallet), which
 * Maven Central does not serve in a form that runs beside the app's Play services. It is the
 * parcelable answer Android Pay hands back in the "com.google.android.gms.wallet.EXTRA_MASKED_WALLET"
 * extra: the Google transaction id and the instruments the user picked. Only the members the app
 * reads are here.
 */
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

public final class MaskedWallet implements Parcelable {

    private final String googleTransactionId;
    private final InstrumentInfo[] instrumentInfos;

    public MaskedWallet(String googleTransactionId, InstrumentInfo[] instrumentInfos) {
        this.googleTransactionId = googleTransactionId;
        this.instrumentInfos = instrumentInfos == null ? new InstrumentInfo[0] : instrumentInfos;
    }

    public String getGoogleTransactionId() {
        return googleTransactionId;
    }

    public InstrumentInfo[] getInstrumentInfos() {
        return instrumentInfos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(googleTransactionId);
        dest.writeTypedArray(instrumentInfos, flags);
    }

    public static final Creator<MaskedWallet> CREATOR = new Creator<MaskedWallet>() {
        @Override
        public MaskedWallet createFromParcel(Parcel source) {
            String id = source.readString();
            return new MaskedWallet(id, source.createTypedArray(InstrumentInfo.CREATOR));
        }

        @Override
        public MaskedWallet[] newArray(int size) {
            return new MaskedWallet[size];
        }
    };
}
