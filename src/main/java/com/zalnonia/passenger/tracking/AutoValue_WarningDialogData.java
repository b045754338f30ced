/*
 * Lets warning dialog data cross a Parcel: writeToParcel flattens the seven values and CREATOR's
 * fromParcel reads them back into a new instance, while the superclass holds the values and their
 * getters.
 */
package com.zalnonia.passenger.tracking;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of the warning dialog data. The order written in writeToParcel must match the
 * order read in fromParcel.
 */
final class AutoValue_WarningDialogData extends $AutoValue_WarningDialogData {
    public static final Parcelable.Creator<AutoValue_WarningDialogData> CREATOR = new Parcelable.Creator() {
        public AutoValue_WarningDialogData fromParcel(Parcel in) {
            // The dialog type travels by its enum name; the flag as 1 for true.
            return new AutoValue_WarningDialogData(in.readString(), in.readString(), in.readDouble(), in.readDouble(),
                    WarningDialogFragment.DialogType.valueOf(in.readString()), in.readInt(), in.readInt() == 1);
        }

        public AutoValue_WarningDialogData[] newArrayOf(int size) {
            return new AutoValue_WarningDialogData[size];
        }

        // The raw Creator type makes this return Object, so it forwards to the typed fromParcel.
        @Override
        public Object createFromParcel(Parcel in) {
            return fromParcel(in);
        }

        @Override
        public Object[] newArray(int i) {
            return newArrayOf(i);
        }
    };

    AutoValue_WarningDialogData(String bookingId, String taxiTypeId, double latitude, double longitude,
            WarningDialogFragment.DialogType dialogType, int mode, boolean cancelable) {
        super(bookingId, taxiTypeId, latitude, longitude, dialogType, mode, cancelable);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getBookingId());
        dest.writeString(getTaxiTypeId());
        dest.writeDouble(getLatitude());
        dest.writeDouble(getLongitude());
        // The type is stored by name, so fromParcel's valueOf finds it only while the constant
        // keeps that name; a null dialog type would throw here.
        dest.writeString(getDialogType().name());
        dest.writeInt(getMode());
        dest.writeInt(isCancelable() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so there are no content flags to report.
        return 0;
    }
}
