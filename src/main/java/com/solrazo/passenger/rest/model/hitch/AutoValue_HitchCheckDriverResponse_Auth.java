/*
 * Adds Parcel serialization to an Auth entry holding two strings, an int array and a nested
 * Driver. writeToParcel writes them in constructor order, and CREATOR reads them back in that same
 * order. The Driver is itself a Parcelable and travels inside this parcel, so both classes must
 * keep their read and write orders in step.
 */
package com.solrazo.passenger.rest.model.hitch;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_HitchCheckDriverResponse_Auth extends $AutoValue_HitchCheckDriverResponse_Auth {
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<AutoValue_HitchCheckDriverResponse_Auth> CREATOR
            = new Parcelable.Creator<AutoValue_HitchCheckDriverResponse_Auth>() {

        @Override
        public AutoValue_HitchCheckDriverResponse_Auth createFromParcel(Parcel in) {
            // Field order must mirror writeToParcel; createIntArray allocates a new array sized
            // from the length written by writeIntArray.
            return new AutoValue_HitchCheckDriverResponse_Auth(
                    in.readString(),
                    in.readString(),
                    in.createIntArray(),
                    in.readParcelable(HitchCheckDriverResponse.Driver.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_HitchCheckDriverResponse_Auth[] newArray(int size) {
            return new AutoValue_HitchCheckDriverResponse_Auth[size];
        }
    };

    AutoValue_HitchCheckDriverResponse_Auth(
            String vehicleAuth,
            String licenseAuth,
            int[] taxiTypeIDS,
            HitchCheckDriverResponse.Driver driver
    ) {
        super(vehicleAuth, licenseAuth, taxiTypeIDS, driver);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getVehicleAuth());
        dest.writeString(getLicenseAuth());
        dest.writeIntArray(getTaxiTypeIDS());
        // The caller's flags are passed through to the nested Driver's writeToParcel.
        dest.writeParcelable(getDriver(), flags);
    }
}
