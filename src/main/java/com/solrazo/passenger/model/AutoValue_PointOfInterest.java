/*
 * Makes PointOfInterest Parcelable. writeToParcel stores poiData and then state as Parcelables,
 * and CREATOR reads them back in that same order with each type's class loader.
 */
package com.solrazo.passenger.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_PointOfInterest extends $AutoValue_PointOfInterest {
    public static final Parcelable.Creator<AutoValue_PointOfInterest> CREATOR
            = new Parcelable.Creator<AutoValue_PointOfInterest>() {
        @Override
        public AutoValue_PointOfInterest createFromParcel(Parcel source) {
            return new AutoValue_PointOfInterest(
                    source.<PoiData>readParcelable(PoiData.class.getClassLoader()),
                    source.<PointOfInterest.State>readParcelable(PointOfInterest.State.class.getClassLoader()));
        }

        @Override
        public AutoValue_PointOfInterest[] newArray(int size) {
            return new AutoValue_PointOfInterest[size];
        }
    };

    AutoValue_PointOfInterest(
            PoiData poiData,
            PointOfInterest.State state) {
        super(poiData, state);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in createFromParcel; swapping one side would
        // make poiData's bytes be read as State. A null value is recorded by writeParcelable and
        // comes back as null from readParcelable.
        dest.writeParcelable(poiData(), flags);
        dest.writeParcelable(state(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
