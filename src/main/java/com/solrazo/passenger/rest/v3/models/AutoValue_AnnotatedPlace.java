/*
 * Parcels an annotated place as the enum constant name of its journey state, then its coordinates
 * as a nested parcelable. CREATOR reads the two values back in that same order.
 */
package com.solrazo.passenger.rest.v3.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AnnotatedPlace extends $AutoValue_AnnotatedPlace {

    public static final Parcelable.Creator<AutoValue_AnnotatedPlace> CREATOR = new Parcelable.Creator<AutoValue_AnnotatedPlace>() {
        @Override
        public AutoValue_AnnotatedPlace createFromParcel(Parcel in) {
            // JourneyState.valueOf throws IllegalArgumentException if the stored name matches no
            // current constant. Passing the Coordinates class loader lets the nested parcelable
            // class be resolved on read.
            return new AutoValue_AnnotatedPlace(JourneyState.valueOf(in.readString()), (Coordinates) in.readParcelable(Coordinates.class.getClassLoader()));
        }

        @Override
        public AutoValue_AnnotatedPlace[] newArray(int size) {
            return new AutoValue_AnnotatedPlace[size];
        }
    };

    AutoValue_AnnotatedPlace(JourneyState state, Coordinates coordinates) {
        super(state, coordinates);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Storing name() rather than an ordinal keeps the value stable if constants are reordered,
        // but a null state fails here with NullPointerException.
        dest.writeString(state().name());
        dest.writeParcelable(coordinates(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
