/*
 * Parcels a point of interest: an id, an optional uuid, a nested address and a coordinate. They
 * are written and read in that order, and the uuid is preceded by a presence marker.
 */
package com.solrazo.passenger.model.rewards;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_OutletLocation_POI extends $AutoValue_OutletLocation_POI {

    public static final Parcelable.Creator<AutoValue_OutletLocation_POI> CREATOR
            = new Parcelable.Creator<AutoValue_OutletLocation_POI>() {
        @Override
        public AutoValue_OutletLocation_POI createFromParcel(Parcel in) {
            // The uuid slot reads an int first: 0 means a string follows, and any other value
            // gives null. Address and coordinate are then read with their own class loaders.
            return new AutoValue_OutletLocation_POI(
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.<OutletLocation.Address>readParcelable(OutletLocation.Address.class.getClassLoader()),
                    in.<OutletLocation.Coordinate>readParcelable(OutletLocation.Coordinate.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_OutletLocation_POI[] newArray(int size) {
            return new AutoValue_OutletLocation_POI[size];
        }
    };

    AutoValue_OutletLocation_POI(
            String id,
            String uuid,
            OutletLocation.Address address,
            OutletLocation.Coordinate coordinate) {
        super(id, uuid, address, coordinate);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        // A null uuid is written as 1 with no string after it. The reader therefore consumes no
        // string, and address and coordinate stay aligned.
        if (uuid() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(uuid());
        }
        // Both nested values are written with their class names so readParcelable can rebuild
        // them, and null values round-trip as null.
        dest.writeParcelable(address(), flags);
        dest.writeParcelable(coordinate(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
