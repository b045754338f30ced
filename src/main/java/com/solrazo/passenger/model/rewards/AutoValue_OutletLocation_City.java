/*
 * Copies a city's id and name to and from an Android Parcel as two plain strings. CREATOR reads
 * them back in the order writeToParcel wrote them.
 */
package com.solrazo.passenger.model.rewards;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_OutletLocation_City extends $AutoValue_OutletLocation_City {

    public static final Parcelable.Creator<AutoValue_OutletLocation_City> CREATOR
            = new Parcelable.Creator<AutoValue_OutletLocation_City>() {
        @Override
        public AutoValue_OutletLocation_City createFromParcel(Parcel in) {
            // Both values are untagged strings, so swapping these two reads would silently
            // exchange id and name instead of failing.
            return new AutoValue_OutletLocation_City(
                    in.readString(),
                    in.readString()
            );
        }

        @Override
        public AutoValue_OutletLocation_City[] newArray(int size) {
            return new AutoValue_OutletLocation_City[size];
        }
    };

    AutoValue_OutletLocation_City(
            String id,
            String name) {
        super(id, name);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order, id then name, must match the two reads in createFromParcel.
        dest.writeString(id());
        dest.writeString(name());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
