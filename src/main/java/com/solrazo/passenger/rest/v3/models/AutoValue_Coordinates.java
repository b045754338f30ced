/*
 * Parcels a coordinate pair as two doubles, latitude first and longitude second. CREATOR reads
 * them back by position.
 */
package com.solrazo.passenger.rest.v3.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Coordinates extends $AutoValue_Coordinates {

    public static final Parcelable.Creator<AutoValue_Coordinates> CREATOR = new Parcelable.Creator<AutoValue_Coordinates>() {
        @Override
        public AutoValue_Coordinates createFromParcel(Parcel in) {
            // Java evaluates constructor arguments left to right, so the first readDouble fills
            // latitude and the second fills longitude, matching writeToParcel. Swapping either
            // order would silently transpose the pair.
            return new AutoValue_Coordinates(in.readDouble(), in.readDouble());
        }

        @Override
        public AutoValue_Coordinates[] newArray(int size) {
            return new AutoValue_Coordinates[size];
        }
    };

    AutoValue_Coordinates(double latitude, double longitude) {
        super(latitude, longitude);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude());
        dest.writeDouble(longitude());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
