/*
 * Writes an outlet address to an Android Parcel and reads it back through CREATOR. The address is
 * a name, a combined address text and a nested city, handled in the same three-field order both
 * ways.
 */
package com.solrazo.passenger.model.rewards;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_OutletLocation_Address extends $AutoValue_OutletLocation_Address {

    public static final Parcelable.Creator<AutoValue_OutletLocation_Address> CREATOR
            = new Parcelable.Creator<AutoValue_OutletLocation_Address>() {
        @Override
        public AutoValue_OutletLocation_Address createFromParcel(Parcel in) {
            // Reads follow writeToParcel's order. The city is read with City's class loader so the
            // Parcelable class recorded in the parcel can be resolved.
            return new AutoValue_OutletLocation_Address(
                    in.readString(),
                    in.readString(),
                    in.<OutletLocation.City>readParcelable(OutletLocation.City.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_OutletLocation_Address[] newArray(int size) {
            return new AutoValue_OutletLocation_Address[size];
        }
    };

    AutoValue_OutletLocation_Address(
            String name,
            String combinedAddress,
            OutletLocation.City city) {
        super(name, combinedAddress, city);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
        dest.writeString(combinedAddress());
        // writeParcelable stores the city's class name ahead of its data, and readParcelable needs
        // that name to find the creator. A null city is written as null and read back as null.
        dest.writeParcelable(city(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
