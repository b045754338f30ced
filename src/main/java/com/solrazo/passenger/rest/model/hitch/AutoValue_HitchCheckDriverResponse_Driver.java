/*
 * Adds Parcel serialization to a Driver holding one boolean and three strings. writeToParcel
 * writes the boolean as an int and then the three strings in constructor order, and CREATOR reads
 * them back in the same order. Because strings carry no field tags in the parcel, swapping two
 * writes would silently swap the values on read.
 */
package com.solrazo.passenger.rest.model.hitch;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_HitchCheckDriverResponse_Driver extends $AutoValue_HitchCheckDriverResponse_Driver {
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<AutoValue_HitchCheckDriverResponse_Driver> CREATOR
            = new Parcelable.Creator<AutoValue_HitchCheckDriverResponse_Driver>() {

        @Override
        public AutoValue_HitchCheckDriverResponse_Driver createFromParcel(Parcel in) {
            // The first int decodes to true only when it is 1; the three strings follow in
            // writeToParcel's order.
            return new AutoValue_HitchCheckDriverResponse_Driver(
                    in.readInt() == 1,
                    in.readString(),
                    in.readString(),
                    in.readString()
            );
        }

        @Override
        public AutoValue_HitchCheckDriverResponse_Driver[] newArray(int size) {
            return new AutoValue_HitchCheckDriverResponse_Driver[size];
        }
    };

    AutoValue_HitchCheckDriverResponse_Driver(
            boolean showButton,
            String text,
            String taxiTypeId,
            String serviceType) {
        super(showButton, text, taxiTypeId, serviceType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 1 or 0 so that the readInt() == 1 check in createFromParcel restores the flag.
        dest.writeInt(getShowButton() ? 1 : 0);
        dest.writeString(getText());
        dest.writeString(getTaxiTypeID());
        dest.writeString(getServiceType());
    }
}
