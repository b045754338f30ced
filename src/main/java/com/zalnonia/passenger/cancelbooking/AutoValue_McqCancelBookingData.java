/*
 * Parcelable form of McqCancelBookingData. writeToParcel writes the booking id and then the
 * canceled flag as an int, and CREATOR rebuilds an instance by reading them back in the same
 * order, which lets the value travel in an Intent extra.
 */
package com.zalnonia.passenger.cancelbooking;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_McqCancelBookingData extends $AutoValue_McqCancelBookingData {
    public static final Parcelable.Creator<AutoValue_McqCancelBookingData> CREATOR = new Parcelable.Creator() {
        public AutoValue_McqCancelBookingData fromParcel(Parcel in) {
            // The reads must mirror writeToParcel, string first and then the int, and only 1
            // becomes true.
            return new AutoValue_McqCancelBookingData(in.readString(), in.readInt() == 1);
        }

        public AutoValue_McqCancelBookingData[] newArrayOf(int size) {
            return new AutoValue_McqCancelBookingData[size];
        }

        @Override
        public Object createFromParcel(Parcel in) {
            return fromParcel(in);

        }

        @Override
        public Object[] newArray(int i) {
            return newArrayOf(i);
        }
    };

    AutoValue_McqCancelBookingData(String bookingId, boolean alreadyCanceled) {
        super(bookingId, alreadyCanceled);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getBookingId());
        // true is written as 1 and false as 0, matching the == 1 test in fromParcel.
        dest.writeInt(isAlreadyCanceled() ? 1 : 0);
    }

    /**
     * No file descriptors are found in {@link #writeToParcel(Parcel, int)}.
     *
     * @return a bitmask indicating the set of special object types marshalled by the {@code Parcelable}
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
