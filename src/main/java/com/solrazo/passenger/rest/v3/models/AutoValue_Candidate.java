/*
 * Parcels a candidate as its alias string followed by its bidding flag. CREATOR reads both in the
 * same order to rebuild the value.
 */
package com.solrazo.passenger.rest.v3.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Candidate extends $AutoValue_Candidate {

    public static final Parcelable.Creator<AutoValue_Candidate> CREATOR = new Parcelable.Creator<AutoValue_Candidate>() {
        @Override
        public AutoValue_Candidate createFromParcel(Parcel in) {
            // The flag is stored as an int, so only a stored 1 reads back as true and any other
            // value reads as false. The string must be read first because writeToParcel writes it
            // first.
            return new AutoValue_Candidate(in.readString(), (in.readInt() == 1));
        }

        @Override
        public AutoValue_Candidate[] newArray(int size) {
            return new AutoValue_Candidate[size];
        }
    };

    AutoValue_Candidate(String alias, boolean isBidding) {
        super(alias, isBidding);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(alias());
        dest.writeInt((isBidding()) ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
