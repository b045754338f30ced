/*
 * Parcels a value that holds one pickup time. writeToParcel stores the Date as a Serializable, and
 * CREATOR reads that single slot back to rebuild the value.
 */
package com.solrazo.passenger.rest.v3.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

final class AutoValue_Advanced extends $AutoValue_Advanced {

    public static final Parcelable.Creator<AutoValue_Advanced> CREATOR = new Parcelable.Creator<AutoValue_Advanced>() {
        @Override
        public AutoValue_Advanced createFromParcel(Parcel in) {
            // The cast is needed because readSerializable is typed as Serializable. The read must
            // mirror writeToParcel, which writes exactly one Serializable.
            return new AutoValue_Advanced((Date)in.readSerializable());
        }

        @Override
        public AutoValue_Advanced[] newArray(int size) {
            return new AutoValue_Advanced[size];
        }
    };

    AutoValue_Advanced(Date pickupTime) {
        super(pickupTime);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(pickupTime());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
