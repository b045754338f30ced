/*
 * Adds Parcel serialization to the response carrying two flags and a list of Auth entries.
 * writeToParcel writes the two booleans as ints and then the list, and CREATOR reads them back in
 * exactly that order. The read order must match the write order, or the values shift.
 */
package com.solrazo.passenger.rest.model.hitch;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class AutoValue_HitchCheckDriverResponse extends $AutoValue_HitchCheckDriverResponse {
    public static final Parcelable.Creator<AutoValue_HitchCheckDriverResponse> CREATOR = new Parcelable.Creator<AutoValue_HitchCheckDriverResponse>() {
        @Override
        public AutoValue_HitchCheckDriverResponse createFromParcel(Parcel in) {
            // Only 1 decodes as true, so any other int reads back as false; the list is rebuilt
            // using Auth's class loader.
            return new AutoValue_HitchCheckDriverResponse(
                    in.readInt() == 1,
                    in.readInt() == 1,
                    in.readArrayList(Auth.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_HitchCheckDriverResponse[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new AutoValue_HitchCheckDriverResponse[size];
        }
    };

    AutoValue_HitchCheckDriverResponse(
            boolean showSwitch,
            boolean isRegistered,
            ArrayList<Auth> auth) {
        super(showSwitch, isRegistered, auth);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans travel as 1 or 0, because the createFromParcel above reads them with readInt.
        dest.writeInt(getShowSwitch() ? 1 : 0);
        dest.writeInt(getIsRegistered() ? 1 : 0);
        // writeList records each element's type, and readArrayList needs Auth's class loader to
        // rebuild the elements.
        dest.writeList(getAuth());
    }
}
