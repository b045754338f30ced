/*
 * Flattens an outlet location into an Android Parcel and rebuilds it from one. The location holds
 * features, an optional recommendation, a thumbnail list, opening hours and a POI. writeToParcel
 * and CREATOR.createFromParcel handle these five values in one fixed order, so the two must change
 * together.
 */
package com.solrazo.passenger.model.rewards;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_OutletLocation extends $AutoValue_OutletLocation {

    public static final Parcelable.Creator<AutoValue_OutletLocation> CREATOR
            = new Parcelable.Creator<AutoValue_OutletLocation>() {
        @Override
        public AutoValue_OutletLocation createFromParcel(Parcel in) {
            // Arguments are read in exactly the order writeToParcel wrote them. The recommendation
            // slot reads an int first: 0 means a string follows, and any other value yields null
            // without consuming a string.
            return new AutoValue_OutletLocation(
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readArrayList(RewardImage.class.getClassLoader()),
                    in.<OpeningHours>readParcelable(OpeningHours.class.getClassLoader()),
                    in.<POI>readParcelable(POI.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_OutletLocation[] newArray(int size) {
            return new AutoValue_OutletLocation[size];
        }
    };

    AutoValue_OutletLocation(
            String features,
            String recommendation,
            List<RewardImage> thumbnails,
            OpeningHours openingHours,
            POI poi) {
        super(features, recommendation, thumbnails, openingHours, poi);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(features());
        // A null recommendation is written as the marker 1 with no string after it. The marker is
        // what lets the reader skip the string, so thumbnails, hours and POI stay aligned.
        if (recommendation() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(recommendation());
        }
        dest.writeList(thumbnails());
        dest.writeParcelable(openingHours(), flags);
        dest.writeParcelable(poi(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
