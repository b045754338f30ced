/*
 * Makes MultiPoi Parcelable by writing its drop-off list with writeList and rebuilding it with
 * readArrayList. The list's elements must therefore be values a Parcel can write.
 */
package com.solrazo.passenger.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_MultiPoi extends $AutoValue_MultiPoi {
    public static final Parcelable.Creator<AutoValue_MultiPoi> CREATOR
            = new Parcelable.Creator<AutoValue_MultiPoi>() {
        @Override
        public AutoValue_MultiPoi createFromParcel(Parcel source) {
            //noinspection unchecked
            return new AutoValue_MultiPoi(source.readArrayList(PointOfInterest.class.getClassLoader()));
        }

        @Override
        public AutoValue_MultiPoi[] newArray(int size) {
            return new AutoValue_MultiPoi[size];
        }
    };

    AutoValue_MultiPoi(
            List<PointOfInterest> dropOffs) {
        super(dropOffs);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This single list is the whole parcel layout. createFromParcel reads it back with
        // PointOfInterest's class loader so its elements can be instantiated.
        dest.writeList(dropOffs());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
