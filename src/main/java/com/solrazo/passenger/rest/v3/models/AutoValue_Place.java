/*
 * Writes a place, its details and coordinates, into an Android Parcel as two nested Parcelables
 * and rebuilds it through the Creator. Each is read with its own type's class loader.
 */
package com.solrazo.passenger.rest.v3.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Place extends $AutoValue_Place {

    public static final Parcelable.Creator<AutoValue_Place> CREATOR = new Parcelable.Creator<AutoValue_Place>() {
        @Override
        public AutoValue_Place createFromParcel(Parcel in) {
            return new AutoValue_Place(
                    (Place.Details) in.readParcelable(Place.Details.class.getClassLoader()),
                    (Coordinates) in.readParcelable(Coordinates.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_Place[] newArray(int size) {
            return new AutoValue_Place[size];
        }
    };

    AutoValue_Place(Place.Details details, Coordinates coordinates) {
        super(details, coordinates);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Details must be written before coordinates because the Creator reads them in that order;
        // the caller's flags are passed through to both.
        dest.writeParcelable(details(), flags);
        dest.writeParcelable(coordinates(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
