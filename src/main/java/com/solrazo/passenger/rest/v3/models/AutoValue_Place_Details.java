/*
 * Writes place details, an address and keywords, into an Android Parcel as two strings and
 * rebuilds them through the Creator.
 */
package com.solrazo.passenger.rest.v3.models;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Place_Details extends $AutoValue_Place_Details {

    public static final Parcelable.Creator<AutoValue_Place_Details> CREATOR = new Parcelable.Creator<AutoValue_Place_Details>() {
        @Override
        public AutoValue_Place_Details createFromParcel(Parcel in) {
            return new AutoValue_Place_Details(
                    in.readString(),
                    in.readString()
            );
        }

        @Override
        public AutoValue_Place_Details[] newArray(int size) {
            return new AutoValue_Place_Details[size];
        }
    };

    AutoValue_Place_Details(String address, String keywords) {
        super(address, keywords);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Address must precede keywords, since the Creator passes the first string read as the
        // address and the second as the keywords.
        dest.writeString(address());
        dest.writeString(keywords());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
