/*
 * Parcels a week of opening hours. It holds seven per-day OpeningHoursObject values, monday
 * through sunday, plus one for holidays. writeToParcel writes the eight entries as nested
 * Parcelables in that order. CREATOR reads eight in the same order and passes them by position to
 * the constructor, so the write sequence, the read sequence and the constructor parameter list
 * form one layout.
 */
package com.solrazo.passenger.model.rewards;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_OutletLocation_OpeningHours extends $AutoValue_OutletLocation_OpeningHours {

    public static final Parcelable.Creator<AutoValue_OutletLocation_OpeningHours> CREATOR
            = new Parcelable.Creator<AutoValue_OutletLocation_OpeningHours>() {
        @Override
        public AutoValue_OutletLocation_OpeningHours createFromParcel(Parcel in) {
            // The eight reads are identical, so only their position ties each one to a day. The
            // first value becomes monday and the eighth becomes holidays. Dropping or reordering
            // one read shifts every later day by one.
            return new AutoValue_OutletLocation_OpeningHours(
                    in.<OutletLocation.OpeningHoursObject>readParcelable(OutletLocation.OpeningHoursObject.class.getClassLoader()),
                    in.<OutletLocation.OpeningHoursObject>readParcelable(OutletLocation.OpeningHoursObject.class.getClassLoader()),
                    in.<OutletLocation.OpeningHoursObject>readParcelable(OutletLocation.OpeningHoursObject.class.getClassLoader()),
                    in.<OutletLocation.OpeningHoursObject>readParcelable(OutletLocation.OpeningHoursObject.class.getClassLoader()),
                    in.<OutletLocation.OpeningHoursObject>readParcelable(OutletLocation.OpeningHoursObject.class.getClassLoader()),
                    in.<OutletLocation.OpeningHoursObject>readParcelable(OutletLocation.OpeningHoursObject.class.getClassLoader()),
                    in.<OutletLocation.OpeningHoursObject>readParcelable(OutletLocation.OpeningHoursObject.class.getClassLoader()),
                    in.<OutletLocation.OpeningHoursObject>readParcelable(OutletLocation.OpeningHoursObject.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_OutletLocation_OpeningHours[] newArray(int size) {
            return new AutoValue_OutletLocation_OpeningHours[size];
        }
    };

    /**
     * The parameter order matches the parcel layout. The constructor only forwards the values to
     * the superclass.
     */
    AutoValue_OutletLocation_OpeningHours(
            OutletLocation.OpeningHoursObject monday,
            OutletLocation.OpeningHoursObject tuesday,
            OutletLocation.OpeningHoursObject wednesday,
            OutletLocation.OpeningHoursObject thursday,
            OutletLocation.OpeningHoursObject friday,
            OutletLocation.OpeningHoursObject saturday,
            OutletLocation.OpeningHoursObject sunday,
            OutletLocation.OpeningHoursObject holidays) {
        super(monday, tuesday, wednesday, thursday, friday, saturday, sunday, holidays);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each day is written with its class name before its data. A null day round-trips as null,
        // because readParcelable returns null for an entry written that way.
        dest.writeParcelable(monday(), flags);
        dest.writeParcelable(tuesday(), flags);
        dest.writeParcelable(wednesday(), flags);
        dest.writeParcelable(thursday(), flags);
        dest.writeParcelable(friday(), flags);
        dest.writeParcelable(saturday(), flags);
        dest.writeParcelable(sunday(), flags);
        // holidays comes last, after sunday. Any field added to this layout must also be read at
        // the same position in createFromParcel.
        dest.writeParcelable(holidays(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
