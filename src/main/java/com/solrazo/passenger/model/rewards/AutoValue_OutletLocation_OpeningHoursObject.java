/*
 * Parcels one day's hours, made of open and close strings plus two flags, alwaysClose and
 * alwaysOpen. The flags are stored as ints, 1 for true and 0 for false.
 */
package com.solrazo.passenger.model.rewards;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_OutletLocation_OpeningHoursObject
        extends $AutoValue_OutletLocation_OpeningHoursObject {

    public static final Parcelable.Creator<AutoValue_OutletLocation_OpeningHoursObject> CREATOR
            = new Parcelable.Creator<AutoValue_OutletLocation_OpeningHoursObject>() {
        @Override
        public AutoValue_OutletLocation_OpeningHoursObject createFromParcel(Parcel in) {
            // The strings are read first, then the two flags in the order alwaysClose, alwaysOpen.
            // A flag is true only when the int equals 1, so a stored 0 reads back as false.
            return new AutoValue_OutletLocation_OpeningHoursObject(
                    in.readString(),
                    in.readString(),
                    in.readInt() == 1,
                    in.readInt() == 1
            );
        }

        @Override
        public AutoValue_OutletLocation_OpeningHoursObject[] newArray(int size) {
            return new AutoValue_OutletLocation_OpeningHoursObject[size];
        }
    };

    AutoValue_OutletLocation_OpeningHoursObject(
            String open,
            String close,
            boolean alwaysClose,
            boolean alwaysOpen) {
        super(open, close, alwaysClose, alwaysOpen);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(open());
        dest.writeString(close());
        // alwaysClose is written before alwaysOpen, matching the argument order in
        // createFromParcel. Swapping these lines would invert which flag the reader sets.
        dest.writeInt(alwaysClose() ? 1 : 0);
        dest.writeInt(alwaysOpen() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
