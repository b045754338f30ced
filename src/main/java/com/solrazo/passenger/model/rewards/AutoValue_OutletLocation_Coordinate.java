/*
 * Stores a latitude/longitude pair in an Android Parcel as two doubles and rebuilds it through
 * CREATOR. Latitude is read first to match writeToParcel.
 */
package com.solrazo.passenger.model.rewards;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_OutletLocation_Coordinate extends $AutoValue_OutletLocation_Coordinate {

    public static final Parcelable.Creator<AutoValue_OutletLocation_Coordinate> CREATOR
            = new Parcelable.Creator<AutoValue_OutletLocation_Coordinate>() {
        @Override
        public AutoValue_OutletLocation_Coordinate createFromParcel(Parcel in) {
            // Both values are primitives and can never be null, so unlike the string fields
            // elsewhere no presence marker precedes them.
            return new AutoValue_OutletLocation_Coordinate(
                    in.readDouble(),
                    in.readDouble()
            );
        }

        @Override
        public AutoValue_OutletLocation_Coordinate[] newArray(int size) {
            return new AutoValue_OutletLocation_Coordinate[size];
        }
    };

    AutoValue_OutletLocation_Coordinate(
            double latitude,
            double longitude) {
        super(latitude, longitude);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must stay latitude then longitude, matching the reader, or every coordinate
        // comes back transposed.
        dest.writeDouble(latitude());
        dest.writeDouble(longitude());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
