/*
 * Writes hailing options, a driver indicator string and a list of pairing mode strings, into an
 * Android Parcel and rebuilds them from one. The Creator reads the values in exactly the order
 * writeToParcel writes them.
 */
package com.solrazo.passenger.rest.v3.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_HailingOptions extends $AutoValue_HailingOptions {

    public static final Parcelable.Creator<AutoValue_HailingOptions> CREATOR = new Parcelable.Creator<AutoValue_HailingOptions>() {
        @Override
        public AutoValue_HailingOptions createFromParcel(Parcel in) {
            return new AutoValue_HailingOptions(
                    in.readInt() == 0 ? in.readString() : null,
                    (List<String>) in.readArrayList(String.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_HailingOptions[] newArray(int size) {
            return new AutoValue_HailingOptions[size];
        }
    };

    AutoValue_HailingOptions(
            String driverIndicator,
            List<String> pairingModes) {
        super(driverIndicator, pairingModes);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A leading int marks presence: 1 means null and no string follows, 0 means the string
        // follows. The Creator tests for 0 to decide whether to read it.
        if (driverIndicator() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(driverIndicator());
        }
        dest.writeList(pairingModes());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
