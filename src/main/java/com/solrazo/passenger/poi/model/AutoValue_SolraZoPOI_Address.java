/*
 * Makes SolraZoPOI.Address Parcelable by writing its three strings, each after an int flag that is
 * 1 for null and 0 when the string follows. CREATOR reads them back in the same order.
 */
package com.solrazo.passenger.poi.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SolraZoPOI_Address extends $AutoValue_SolraZoPOI_Address {

    public static final Parcelable.Creator<AutoValue_SolraZoPOI_Address> CREATOR = new Parcelable.Creator<AutoValue_SolraZoPOI_Address>() {
        @Override
        public AutoValue_SolraZoPOI_Address createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the flag-then-string pairs are consumed in
            // write order: name, combinedAddress, combinedCity.
            return new AutoValue_SolraZoPOI_Address(
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null
            );
        }

        @Override
        public AutoValue_SolraZoPOI_Address[] newArray(int size) {
            return new AutoValue_SolraZoPOI_Address[size];
        }
    };

    AutoValue_SolraZoPOI_Address(
      String name,
      String combinedAddress,
      String combinedCity) {
    super(name, combinedAddress, combinedCity);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int i) {
    // A null name writes only the flag 1, so the reader passes null without reading a string.
    if (this.name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(this.name());
    }
    if (this.combinedAddress() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(this.combinedAddress());
    }
    if (this.combinedCity() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(this.combinedCity());
    }
  }
}
